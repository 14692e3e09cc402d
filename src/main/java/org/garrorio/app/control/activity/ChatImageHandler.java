/*
 * Handler that sets the voice indicator icon to the drawable at index msg.what in emojiDrawables,
 * so what must lie within that array's bounds.
 */
package org.garrorio.app.control.activity;

import android.os.Handler;
import android.os.Message;

/**
 * chat image handler
 */
class ChatImageHandler extends Handler {

    final ActivityDetailChat chat;

    ChatImageHandler(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void handleMessage(Message msg) {

        chat.voiceIndicatorIcon.setImageDrawable(chat.emojiDrawables[msg.what]);
    }
}
