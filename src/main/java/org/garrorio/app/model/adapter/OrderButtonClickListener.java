/*
 * Sends a tap on an order row's check area to the host fragment's onDetailClick, passing the
 * position the row had when it was bound.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class OrderButtonClickListener implements View.OnClickListener {

    final int position;
    final OrderListAdapter adapter;

    OrderButtonClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onDetailClick(position);
    }

}
