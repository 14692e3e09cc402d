/*
 * Reports a long press on a product detail row to the adapter's item listener, using the position
 * fixed at bind time.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    private final ProductDetailAdapter adapter;
    private final int position;

    ItemLongClickListener(ProductDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.itemListener.onItemLongClick(position);
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }
}
