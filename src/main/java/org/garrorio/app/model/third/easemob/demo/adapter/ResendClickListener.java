/*
 * A click asks the chat activity to resend the message at the list position fixed when the
 * listener was made.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.view.View;

import org.garrorio.app.control.activity.ActivityDetailChat;

/**
 * 重发失败的消息
 */
class ResendClickListener implements View.OnClickListener {

    final ActivityDetailChat activity;
    final int position;

    ResendClickListener(ActivityDetailChat activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.resendMessage(position);
    }
}
