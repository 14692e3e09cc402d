/*
 * Toggles the footer's starred flag on each tap of the toggle layout. It then repaints the star
 * icon with the same drawables onBindViewHolder picks.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

import org.garrorio.app.R;

class OrderStarToggleListener implements View.OnClickListener {

    final OrderFooterViewHolder footer;
    final OrderFooterAdapter adapter;

    OrderStarToggleListener(OrderFooterAdapter adapter, OrderFooterViewHolder footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {
        // Flips the flag that isStarred reads.
        adapter.starred = !adapter.starred;
        footer.starIcon.setImageResource(adapter.starred ? R.drawable.yellow_star_icon_on : R.drawable.grey_star_icon_on);
    }

}
