package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The secretary long click listener that helps adapter know which view is be clicked
 */
class SecretaryItemLongClickListener implements View.OnLongClickListener {
    final SecretaryAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    SecretaryItemLongClickListener(SecretaryAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View v) {
        adapter.itemListener.onItemLongClick(position);
        return true;
    }
}
