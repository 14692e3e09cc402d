/*
 * Caches an order-confirmation row's views, found once at creation, so OrderConfirmAdapter can
 * fill the product, price, time and address and show or hide the two containers on each bind.
 */
package org.garrorio.app.model.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderItemViewHolder extends RecyclerView.ViewHolder {
    final OrderConfirmAdapter adapter;
    LinearLayout infoContainer;
    LinearLayout actionContainer;
    ImageView productImage;
    TextView topDivider;
    TextView productName;
    TextView productDescription;
    TextView refPrice;
    TextView priceUnit;
    TextView appointTime;
    TextView address;


    public OrderItemViewHolder(OrderConfirmAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        infoContainer = (LinearLayout) itemView.findViewById(R.id.product_info_container);
        // The adapter hides this container, like the info container, for combo and cooperate
        // products.
        actionContainer = (LinearLayout) itemView.findViewById(R.id.linear_address);
        productImage = (ImageView) itemView.findViewById(R.id.image_product);
        // The adapter shows this view only on the first row.
        topDivider = (TextView) itemView.findViewById(R.id.top_divider);
        productName = (TextView) itemView.findViewById(R.id.os_product_name);
        productDescription = (TextView) itemView.findViewById(R.id.os_product_description);
        // The adapter adds a strike-through to this text and shows it only for combo, cooperate
        // and gift products.
        refPrice = (TextView) itemView.findViewById(R.id.product_ref_price);
        priceUnit = (TextView) itemView.findViewById(R.id.product_price_unit);
        appointTime = (TextView) itemView.findViewById(R.id.order_time);
        address = (TextView) itemView.findViewById(R.id.order_address);

    }
}
