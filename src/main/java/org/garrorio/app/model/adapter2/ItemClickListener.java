/*
 * Reports a tap on a product detail row to the adapter's item listener, passing the position
 * captured when the row was bound.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    private final ProductDetailAdapter adapter;
    private final int position;

    ItemClickListener(ProductDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemListener.onItemClick(this.position);
    }
}
