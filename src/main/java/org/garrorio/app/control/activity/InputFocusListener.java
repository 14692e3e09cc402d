/*
 * Swaps the expression button's background as the input box gains or loses focus:
 * selector_expression_btn while focused, selector_expression_btn02 otherwise.
 */
package org.garrorio.app.control.activity;

import android.view.View;

import org.garrorio.app.R;

/**
 * 输入框焦点切换
 */
class InputFocusListener implements View.OnFocusChangeListener {

    final ActivityDetailChat chat;

    InputFocusListener(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            chat.expressionButton.setBackgroundResource(R.drawable.selector_expression_btn);
        } else {
            chat.expressionButton.setBackgroundResource(R.drawable.selector_expression_btn02);
        }
    }
}
