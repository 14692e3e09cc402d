/*
 * Selects the left choice of the order footer by setting the adapter's shared checked flag to
 * true. It then redraws both check icons on the captured holder, so the change shows at once
 * without rebinding.
 */
package org.garrorio.app.model.listing;

import android.view.View;

import org.garrorio.app.R;

class SelectLeftListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderActionHolder holder;

    SelectLeftListener(OrderAdapter adapter, OrderActionHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.checked = true;
        holder.leftCheck.setImageResource(adapter.checked ?
                R.drawable.com_pay_select_state_blue : R.drawable.com_pay_select_state_blue_unselect);
        holder.rightCheck.setImageResource(!adapter.checked ?
                R.drawable.com_pay_select_state_blue : R.drawable.com_pay_select_state_blue_unselect);
    }
}
