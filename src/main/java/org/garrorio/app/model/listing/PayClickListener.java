/*
 * Forwards a click on an order card's pay control to the adapter's callback, passing along the
 * order captured when the listener was created.
 */
package org.garrorio.app.model.listing;

import android.view.View;

import org.garrorio.app.bean.OrderInfo;

class PayClickListener implements View.OnClickListener {
    final OrderCardAdapter adapter;
    final OrderInfo info;

    PayClickListener(OrderCardAdapter adapter, OrderInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onPayClick(info);
    }
}
