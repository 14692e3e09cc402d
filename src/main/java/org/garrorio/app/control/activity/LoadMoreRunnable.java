/*
 * Loads an older page of chat history when the list is scrolled to the top. It asks the
 * conversation for up to PAGESIZE messages older than the adapter's first message, notifies the
 * adapter, and seeks to index size - 1, the last of the newly loaded messages. A page with fewer
 * than PAGESIZE messages, or none, clears hasMoreMessages, so later pulls only show a toast. The
 * refresh spinner is stopped on every path.
 */
package org.garrorio.app.control.activity;

import com.easemob.chat.EMMessage;

import java.util.List;

import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 加载更多消息记录
 */
class LoadMoreRunnable implements Runnable {

    final LoadMoreListener listener;

    LoadMoreRunnable(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // Loads only when the top row is visible, no load is in progress, and more history is
        // expected; any other case falls through to the toast.
        if (listener.chat.messageListView.getFirstVisiblePosition() == 0 && !listener.chat.loadingMore && listener.chat.hasMoreMessages) {

            List<EMMessage> messages;
            try {
                // 从db获取更多messages
                messages = listener.chat.conversation.loadMoreMsgFromDB(listener.chat.messageAdapter.getMessage(0).getMsgId(), ActivityDetailChat.PAGESIZE);
            } catch (Exception e) {
                // A failed database read stops the spinner and returns early, leaving loadingMore
                // and hasMoreMessages unchanged.
                listener.chat.refreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                listener.chat.messageAdapter.notifyDataSetChanged();

                listener.chat.messageAdapter.seekTo(messages.size() - 1);
                if (messages.size() != ActivityDetailChat.PAGESIZE) {
                    listener.chat.hasMoreMessages = false;
                }
            } else {
                listener.chat.hasMoreMessages = false;
            }

            listener.chat.loadingMore = false;
        } else {

            DialogHelper.showToast(listener.chat, "没有更多的消息了!");
        }

        listener.chat.refreshLayout.setRefreshing(false);
    }
}
