/*
 * Wraps the product detail footer view; it looks up no child views, so the adapter binds nothing
 * into it beyond row click listeners.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DetailFooterViewHolder extends RecyclerView.ViewHolder {
    final ProductDetailAdapter adapter;

    public DetailFooterViewHolder(ProductDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
