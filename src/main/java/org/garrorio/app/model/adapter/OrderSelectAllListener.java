/*
 * Handles the footer's first choice. It sets selectedAll to true and repaints both check icons by
 * the same rule as onBindViewHolder, so the first turns yellow and the second grey.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

import org.garrorio.app.R;

class OrderSelectAllListener implements View.OnClickListener {

    final OrderFooterViewHolder footer;
    final OrderFooterAdapter adapter;

    OrderSelectAllListener(OrderFooterAdapter adapter, OrderFooterViewHolder footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {
        // Updates the icons in place rather than rebinding.
        adapter.selectedAll = true;
        footer.firstCheck.setImageResource(adapter.selectedAll ? R.drawable.yellow_star_icon : R.drawable.grey_star_icon);
        footer.secondCheck.setImageResource(adapter.selectedAll ? R.drawable.grey_star_icon : R.drawable.yellow_star_icon);
    }

}
