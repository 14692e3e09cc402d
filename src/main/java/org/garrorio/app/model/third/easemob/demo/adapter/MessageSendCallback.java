package org.garrorio.app.model.third.easemob.demo.adapter;

import com.easemob.EMCallBack;

/**
 * 发送结果: the chat SDK has set the message's status; the list is redrawn on the UI thread.
 */
class MessageSendCallback implements EMCallBack, Runnable {

    final MessageAdapter adapter;

    MessageSendCallback(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(this);
    }

    @Override
    public void onError(int code, String message) {
        adapter.activity.runOnUiThread(this);
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void run() {
        adapter.refresh();
    }
}
