/*
 * Holds the two text views of a product content row, so the product detail adapter can fill them
 * on each bind without repeated lookups.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class ContentViewHolder extends RecyclerView.ViewHolder{
    final ProductDetailAdapter adapter;
    TextView iconDescText;
    TextView contentText;

    public ContentViewHolder(ProductDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each cast assumes the inflated content layout holds a TextView under this id; another
        // widget type makes construction throw.
        iconDescText = (TextView)itemView.findViewById(R.id.md_item_label);
        contentText = (TextView)itemView.findViewById(R.id.os_product_description);
    }
}
