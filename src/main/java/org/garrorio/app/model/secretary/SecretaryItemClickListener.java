package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The secretary click listener that helps adapter know which view is be clicked
 */
class SecretaryItemClickListener implements View.OnClickListener {
    final SecretaryAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    SecretaryItemClickListener(SecretaryAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Forwards the bind-time position. This listener is only created while the adapter's
        // itemListener is non-null.
        adapter.itemListener.onItemClick(position);
    }
}
