/*
 * Runs on a tap of the footer's online payment row, restoring payOnline to true, its starting
 * value. This holder's icons are repainted directly because the adapter is not told to rebind.
 */
package org.garrorio.app.model.order.confirm;

import android.view.View;

import org.garrorio.app.R;

/**
 * Marks online payment on the adapter and redraws both check icons in place.
 */
class SelectOnlinePayListener implements View.OnClickListener {

    private final OrderConfirmAdapter adapter;
    private final FooterViewHolder holder;

    SelectOnlinePayListener(OrderConfirmAdapter adapter, FooterViewHolder footerViewHolder) {
        this.adapter = adapter;
        this.holder = footerViewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.payOnline = true;
        holder.onlinePayIcon.setImageResource(adapter.payOnline ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
        holder.offlinePayIcon.setImageResource(!adapter.payOnline ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
    }

}
