/*
 * Passes the footer's current selectedAll value to the host's onConfirmClick. The value is read at
 * tap time, so the latest choice is sent.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class OrderConfirmListener implements View.OnClickListener {

    final OrderFooterAdapter adapter;

    OrderConfirmListener(OrderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onConfirmClick(adapter.selectedAll);
    }

}
