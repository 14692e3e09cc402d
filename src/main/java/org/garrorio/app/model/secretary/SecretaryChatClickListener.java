package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The click listener of info layout that helps adapter know which view is be clicked
 */
class SecretaryChatClickListener implements View.OnClickListener {
    final SecretaryAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    /**
     * The constructor method
     * @param adapter The adapter that you use
     * @param position The position of the view in the list
     */
    SecretaryChatClickListener(SecretaryAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Opens the chat for the bind-time position. This listener is attached on every bind,
        // independent of itemListener.
        adapter.callback.openChat(position);//call method openChat
    }
}
