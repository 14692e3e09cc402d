/*
 * Forwards a long press on an order row to the adapter's listener by its bound position. It
 * returns true, so the press is consumed and no click follows.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class OrderItemLongClickListener implements View.OnLongClickListener {

    final int position;
    final OrderListAdapter adapter;

    OrderItemLongClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(position);
        return true;
    }

}
