/*
 * Forwards a tap on a product row to the adapter's ItemActionListener, with the position captured
 * when the row was bound.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class ProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;

    ProductClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
