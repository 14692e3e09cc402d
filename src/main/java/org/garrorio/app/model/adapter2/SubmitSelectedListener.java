/*
 * Passes the adapter's checked flag, read at tap time, to the host fragment's submit method when
 * the footer's submit text is tapped.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class SubmitSelectedListener implements View.OnClickListener {
    private final OrderSelectAdapter selectAdapter;

    SubmitSelectedListener(OrderSelectAdapter selectAdapter) {
        this.selectAdapter = selectAdapter;

    }

    @Override
    public void onClick(View view) {
        selectAdapter.host.onSubmit(selectAdapter.checked);
    }
}
