/*
 * Holds the views of the order list's footer row. They are found once, so OrderAdapter and the
 * select listeners can redraw the two check icons and attach handlers without new lookups.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderActionHolder extends RecyclerView.ViewHolder {
    final OrderAdapter adapter;

    /**
     * Tapping leftButton or rightButton selects that side, while leftLabel triggers a refresh and
     * rightLabel a submit.
     */
    RelativeLayout leftButton, rightButton;
    /**
     * Hidden by OrderAdapter on every bind.
     */
    LinearLayout actionLayout;
    ImageView leftCheck, rightCheck;
    TextView leftLabel, rightLabel;

    public OrderActionHolder(OrderAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        leftButton = (RelativeLayout)itemView.findViewById(R.id.layout_search);
        rightButton = (RelativeLayout)itemView.findViewById(R.id.layout_scan);
        actionLayout = (LinearLayout)itemView.findViewById(R.id.layout_bottom);
        leftCheck = (ImageView)itemView.findViewById(R.id.image_check1);
        rightCheck = (ImageView)itemView.findViewById(R.id.image_check2);
        leftLabel = (TextView)itemView.findViewById(R.id.text_check1);
        rightLabel = (TextView)itemView.findViewById(R.id.text_check2);
    }
}
