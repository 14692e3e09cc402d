/*
 * Forwards a click on an order card's evaluate control to the adapter's callback, passing along
 * the order bound when the listener was created.
 */
package org.garrorio.app.model.listing;

import android.view.View;

import org.garrorio.app.bean.OrderInfo;

class EvaluateClickListener implements View.OnClickListener {
    final OrderCardAdapter adapter;
    final OrderInfo info;

    EvaluateClickListener(OrderCardAdapter adapter, OrderInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onEvaluateClick(info);
    }
}
