/*
 * Click listener that returns the chat input area to its default state: the expression button gets
 * its focused-state background, the more panel and both bottom layouts are hidden, and show-more
 * replaces hide-more. Unlike HidePanelTouchListener, it leaves the keyboard alone.
 */
package org.garrorio.app.control.activity;

import android.view.View;

import org.garrorio.app.R;

/**
 * 重置聊天面板listener
 */
class ResetPanelClickListener implements View.OnClickListener {

    final ActivityDetailChat chat;

    ResetPanelClickListener(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        chat.expressionButton.setBackgroundResource(R.drawable.selector_expression_btn);

        // 重置表情面板面板
        chat.morePanelLayout.setVisibility(View.GONE);
        chat.showMoreButton.setVisibility(View.VISIBLE);
        chat.hideMoreButton.setVisibility(View.INVISIBLE);
        // 底部面板
        chat.moreLayoutLeft.setVisibility(View.GONE);
        chat.moreLayoutRight.setVisibility(View.GONE);
    }
}
