/*
 * Forwards a tap on the footer's edit text to the host fragment's onEditClick and keeps no state
 * of its own.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class OrderEditListener implements View.OnClickListener {

    final OrderFooterAdapter adapter;

    OrderEditListener(OrderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onEditClick();
    }

}
