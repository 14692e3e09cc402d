/*
 * Forwards a tap on a secretary row to the adapter's listener with the position captured when the
 * row was bound.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class SecretaryItemClickListener implements View.OnClickListener {

    final int position;
    final SecretaryListAdapter adapter;

    SecretaryItemClickListener(SecretaryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }

}
