/*
 * Handles taps on the footer's deselect row: it writes the shared choice flag on the adapter,
 * which the submit listener later reads, and repaints only the holder it was built with, with no
 * adapter notification.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

import org.garrorio.app.R;

/**
 * Clears checked and swaps the two icons in place.
 */
class DeselectClickListener implements View.OnClickListener {
    private final OrderSelectAdapter selectAdapter;
    private final OrderSelectFooterViewHolder holder;

    DeselectClickListener(OrderSelectAdapter selectAdapter, OrderSelectFooterViewHolder holder) {
        this.selectAdapter = selectAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        selectAdapter.checked = false;
        holder.selectIcon.setImageResource(selectAdapter.checked ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
        holder.deselectIcon.setImageResource(!selectAdapter.checked ? R.drawable.icon_agree_selected : R.drawable.icon_agree_normal);
    }
}
