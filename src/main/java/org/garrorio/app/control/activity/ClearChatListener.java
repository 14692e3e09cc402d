/*
 * Dialog callback that clears the conversation with chatUserId, whichever index is chosen, then
 * refreshes the message adapter so the emptied list shows.
 */
package org.garrorio.app.control.activity;

import com.easemob.chat.EMChatManager;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 删除对话listener
 */
class ClearChatListener implements IndexCallback {

    final ActivityDetailChat chat;

    ClearChatListener(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void onIndexSelected(int index) {

        EMChatManager.getInstance().clearConversation(chat.chatUserId);
        chat.messageAdapter.refresh();
    }
}
