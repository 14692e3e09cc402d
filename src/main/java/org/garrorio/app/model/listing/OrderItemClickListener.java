/*
 * Forwards a tap to the OrderCardAdapter's callback with the OrderInfo captured at construction,
 * so the handler gets the order object itself rather than a position.
 */
package org.garrorio.app.model.listing;

import android.view.View;

import org.garrorio.app.bean.OrderInfo;

class OrderItemClickListener implements View.OnClickListener {

    final OrderCardAdapter adapter;
    final OrderInfo order;

    OrderItemClickListener(OrderCardAdapter adapter, OrderInfo order){
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onOrderClick(order);
    }
}
