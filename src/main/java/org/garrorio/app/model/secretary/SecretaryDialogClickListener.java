package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The secretary click listener that helps adapter know which view is be clicked
 */
class SecretaryDialogClickListener implements View.OnClickListener {
    final SecretaryAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    /**
     * The constructor method
     * @param adapter The adapter that you use
     * @param position The position of the view in the list
     */
    SecretaryDialogClickListener(SecretaryAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Asks the fragment for the secretary dialog at the bind-time position. This listener is
        // attached whether or not an itemListener is set.
        adapter.callback.showSecretaryDialog(position);//call method showSecretaryDialog
    }
}
