/*
 * Watches the chat input and swaps which control is visible: any text shows sendLayout and hides
 * sendButton, and empty text does the reverse.
 */
package org.garrorio.app.control.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框文字变化: with text the send button shows, without it the more button.
 */
class InputTextWatcher implements TextWatcher {

    /**
     * Reads the activity's package-visible sendButton and sendLayout fields directly, so both must
     * be assigned before the first text change arrives.
     */
    final ActivityDetailChat chat;

    InputTextWatcher(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike, so clearing the box brings the
        // button back.
        if (!TextUtils.isEmpty(s)) {
            chat.sendButton.setVisibility(View.GONE);
            chat.sendLayout.setVisibility(View.VISIBLE);
        } else {
            chat.sendButton.setVisibility(View.VISIBLE);
            chat.sendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
