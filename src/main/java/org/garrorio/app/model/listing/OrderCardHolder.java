/*
 * Holds the views of one order card row in a RecyclerView. The constructor looks up every child
 * once with findViewById and stores it in a package-visible field, so the bind code reads the
 * fields and does no lookups. The field names describe each view's role, while the resource ids
 * they are bound to are the ones passed in the constructor. The holder keeps its owning adapter
 * alongside these views.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * Views of one order detail row, looked up once here so binding does no findViewById.
 */
class OrderCardHolder extends RecyclerView.ViewHolder {

    /**
     * The owning adapter, set once in the constructor and never replaced.
     */
    final OrderCardAdapter adapter;

    /**
     * Each field here is bound to the id passed for it in the constructor, not to an id with a
     * matching name; for example, cardLayout comes from layout_progress.
     */
    RelativeLayout cardLayout;
    LinearLayout statusLayout,priceLayout,timeLayout,remarkLayout;
    LinearLayout payLayout,refundLayout,infoLayout,deliveryLayout,actionLayout;
    LinearLayout footerLayout;
    ImageView productImage;
    TextView statusText,nameText,priceText,timeText;
    ProgressBar progressBar;

    /**
     * Runs once per inflated row view; a recycled row keeps these references, so a view replaced
     * later in the layout would not be seen here.
     */
    public OrderCardHolder(OrderCardAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // Each cast must match the view's class in the inflated layout or construction throws
        // ClassCastException. An id absent from the layout leaves its field null.
        cardLayout = (RelativeLayout)itemView.findViewById(R.id.layout_progress);
        statusLayout = (LinearLayout)itemView.findViewById(R.id.layout_activity_status);
        priceLayout = (LinearLayout)itemView.findViewById(R.id.layout_price_data);
        timeLayout = (LinearLayout)itemView.findViewById(R.id.layout_account_history);
        remarkLayout = (LinearLayout)itemView.findViewById(R.id.layout_account_msg);
        payLayout = (LinearLayout)itemView.findViewById(R.id.layout_service_data);
        refundLayout = (LinearLayout)itemView.findViewById(R.id.layout_account_cap);
        infoLayout = (LinearLayout)itemView.findViewById(R.id.layout_price_child);
        deliveryLayout = (LinearLayout)itemView.findViewById(R.id.layout_class_cap);
        actionLayout = (LinearLayout)itemView.findViewById(R.id.layout_action);
        footerLayout = (LinearLayout)itemView.findViewById(R.id.layout_listitem_footer);
        productImage = (ImageView)itemView.findViewById(R.id.image_product_photo);
        nameText = (TextView)itemView.findViewById(R.id.text_activity_title);
        priceText = (TextView)itemView.findViewById(R.id.text_activity_price);
        timeText = (TextView)itemView.findViewById(R.id.text_activity_time);
        statusText = (TextView)itemView.findViewById(R.id.text_more);
        progressBar = (ProgressBar)itemView.findViewById(R.id.bar_progress);
    }
}
