/*
 * Runs on a tap of the footer's offline payment row. The payOnline flag it clears on the shared
 * adapter is what SubmitClickListener later sends, and the repaint reaches only this holder, with
 * no adapter notification.
 */
package org.garrorio.app.model.order.confirm;

import android.view.View;

import org.garrorio.app.R;

/**
 * Marks offline payment on the adapter and updates both icons directly.
 */
class SelectOfflinePayListener implements View.OnClickListener {

    private final OrderConfirmAdapter adapter;
    private final FooterViewHolder holder;

    SelectOfflinePayListener(OrderConfirmAdapter adapter, FooterViewHolder footerViewHolder) {
        this.adapter = adapter;
        this.holder = footerViewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.payOnline = false;
        holder.onlinePayIcon.setImageResource(adapter.payOnline ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
        holder.offlinePayIcon.setImageResource(!adapter.payOnline ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
    }

}
