/*
 * Flips the adapter's invoice flag on each tap and repaints the invoice check icon of the holder
 * it was built with; SubmitClickListener later sends the flag.
 */
package org.garrorio.app.model.order.confirm;

import android.view.View;

import org.garrorio.app.R;

class InvoiceToggleListener implements View.OnClickListener {
    private final OrderConfirmAdapter orderConfirmAdapter;
    private final FooterViewHolder footerViewHolder;

    InvoiceToggleListener(OrderConfirmAdapter orderConfirmAdapter, FooterViewHolder footerViewHolder) {
        this.orderConfirmAdapter = orderConfirmAdapter;
        this.footerViewHolder = footerViewHolder;
    }

    @Override
    public void onClick(View view) {
        // It toggles rather than sets, so two taps return to the starting state.
        orderConfirmAdapter.invoiceSelected = !orderConfirmAdapter.invoiceSelected;
        footerViewHolder.invoiceCheckIcon.setImageResource(orderConfirmAdapter.invoiceSelected ? R.drawable.checked_square : R.drawable.check_square);
    }
}
