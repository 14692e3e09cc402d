/*
 * Sends a tap on a product row's detail text to the host fragment's onGiftCardChosen, with the
 * position captured at bind time.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class ProductButtonClickListener implements View.OnClickListener {

    final int position;
    final ProductListAdapter adapter;

    ProductButtonClickListener(ProductListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onGiftCardChosen(position);
    }

}
