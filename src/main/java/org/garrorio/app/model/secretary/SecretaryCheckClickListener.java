package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The click listener of options layout that helps adapter know which view is be clicked
 */
class SecretaryCheckClickListener implements View.OnClickListener {
    final SecretaryAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    /**
     * The constructor method
     * @param adapter The adapter that you use
     * @param position The position of the view in the list
     */
    SecretaryCheckClickListener(SecretaryAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Passes the bind-time position to the fragment's onItemCheck. Unlike item clicks, this
        // works even when no itemListener is set.
        adapter.callback.onItemCheck(position);//calls the method onItemCheck
    }
}
