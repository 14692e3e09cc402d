/*
 * Forwards a tap on the order-selection footer's action text straight to the host fragment,
 * keeping no state of its own.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    private final OrderSelectAdapter selectAdapter;

    ActionClickListener(OrderSelectAdapter selectAdapter) {
        this.selectAdapter = selectAdapter;
    }

    @Override
    public void onClick(View view) {
        selectAdapter.host.onSelectAction();
    }
}
