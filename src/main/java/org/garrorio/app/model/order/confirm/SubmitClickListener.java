/*
 * Sends the adapter's payment and invoice choices, read at tap time, to the callback fragment's
 * submit method.
 */
package org.garrorio.app.model.order.confirm;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    private final OrderConfirmAdapter orderConfirmAdapter;

    SubmitClickListener(OrderConfirmAdapter orderConfirmAdapter) {
        this.orderConfirmAdapter = orderConfirmAdapter;
    }

    @Override
    public void onClick(View view) {
        orderConfirmAdapter.callback.onSubmit(orderConfirmAdapter.payOnline, orderConfirmAdapter.invoiceSelected);
    }
}
