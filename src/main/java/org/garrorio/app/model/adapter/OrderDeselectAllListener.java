/*
 * Handles the footer's second choice. It clears selectedAll and repaints both check icons in place
 * by the same rule as onBindViewHolder, so the second icon turns yellow and the first grey.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

import org.garrorio.app.R;

class OrderDeselectAllListener implements View.OnClickListener {

    final OrderFooterViewHolder footer;
    final OrderFooterAdapter adapter;

    OrderDeselectAllListener(OrderFooterAdapter adapter, OrderFooterViewHolder footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedAll = false;
        footer.firstCheck.setImageResource(adapter.selectedAll ? R.drawable.yellow_star_icon : R.drawable.grey_star_icon);
        footer.secondCheck.setImageResource(adapter.selectedAll ? R.drawable.grey_star_icon : R.drawable.yellow_star_icon);
    }

}
