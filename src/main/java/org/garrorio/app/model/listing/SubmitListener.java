/*
 * Passes the footer's current choice to the controller's submit: true for left, false for right.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class SubmitListener implements View.OnClickListener {
    final OrderAdapter adapter;

    SubmitListener(OrderAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.controller.submit(adapter.checked);
    }
}
