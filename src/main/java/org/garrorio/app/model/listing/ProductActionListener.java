/*
 * Sends a tap on a product row's action text to the TreasureBoxController, with the row position
 * captured at bind time.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class ProductActionListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;

    ProductActionListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.controller.onProductAction(position);
    }
}
