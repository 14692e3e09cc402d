/*
 * Asks the order adapter's controller to refresh when the footer's left label is tapped.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class RefreshListener implements View.OnClickListener {
    final OrderAdapter adapter;

    RefreshListener(OrderAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.controller.refresh();
    }
}
