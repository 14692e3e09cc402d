/*
 * Handles a long press on a chat message bubble by showing a confirmation dialog. It then acts as
 * the dialog's callback and asks the chat page to delete the message at the position captured when
 * the row was bound.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.view.View;

import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 长按删除消息: asks first, then deletes the message through the chat page.
 */
class DeleteMessageListener implements View.OnLongClickListener, IndexCallback {

    final ActivityDetailChat activity;
    final int position;

    DeleteMessageListener(ActivityDetailChat activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.showMessageDialog(activity, "是否删除该消息?", this);
        // Returning true consumes the long press, so the bubble's ordinary click listener does not
        // also fire.
        return true;
    }

    @Override
    public void onIndexSelected(int index) {
        // The selected index is not checked; every call deletes the bind-time position, which is
        // stale if the list changed meanwhile.
        activity.deleteMessage(position);
    }
}
