/*
 * Forwards a long press on a product row to the adapter's listener by its bound position and
 * returns true, so the press is consumed.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class ProductItemLongClickListener implements View.OnLongClickListener {

    final int position;
    final ProductListAdapter adapter;

    ProductItemLongClickListener(ProductListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(position);
        return true;
    }

}
