/*
 * Touch listener that hides the keyboard, collapses the more panel and both bottom layouts, and
 * shows the show-more button again. It returns false, so the touched view still handles the event
 * itself.
 */
package org.garrorio.app.control.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * hide panel touch listener
 */
class HidePanelTouchListener implements View.OnTouchListener {

    final ActivityDetailChat chat;

    HidePanelTouchListener(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // 隐藏输入法
        chat.hideKeyboard();

        // 重置表情键盘面板
        chat.morePanelLayout.setVisibility(View.GONE);
        chat.showMoreButton.setVisibility(View.VISIBLE);
        chat.hideMoreButton.setVisibility(View.INVISIBLE);

        // 底部面板
        chat.moreLayoutLeft.setVisibility(View.GONE);
        chat.moreLayoutRight.setVisibility(View.GONE);
        return false;
    }
}
