/*
 * Drives press-to-talk recording on the chat screen. Pressing starts a recording while holding a
 * wake lock. Sliding above the button switches the indicator to its cancel hint. Releasing either
 * discards the take or stops it and sends the file through chat.sendVoice. Any other action, such
 * as a cancel, hides the indicator, releases the lock and discards the recording. The return value
 * tells the view whether the event was consumed.
 */
package org.garrorio.app.control.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.third.easemob.demo.adapter.VoiceConfig;
import org.garrorio.app.model.third.easemob.demo.utils.SdCardUtil;

/**
 * voice touch listener
 */
class VoiceTouchListener implements View.OnTouchListener {

    final ActivityDetailChat chat;

    VoiceTouchListener(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Stays false when DOWN fails, so Android stops delivering the rest of that gesture to
        // this listener.
        boolean consumed = false;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // 开始录音
                if (!SdCardUtil.isSdCardAvailable()) {
                    DialogHelper.showToast(chat, "发送语音需要sdcard支持!");
                    break;
                }
                try {
                    // 手动按下录音按钮, 显示录音界面
                    v.setPressed(true);
                    // 电源管理器锁定
                    chat.wakeLock.acquire();
                    // 说话的时候停止语音播放
                    if (VoiceConfig.isPlaying) {
                        VoiceConfig.currentPlayer.stopPlaying();
                    }
                    // 显示语音指针
                    chat.voiceIndicatorLayout.setVisibility(View.VISIBLE);
                    chat.voiceIndicatorText.setText(chat.getString(R.string.voice_input_tips));
                    // 背景恢复成默认背景
                    chat.voiceIndicatorText.setBackgroundColor(Color.TRANSPARENT);
                    // 录制语音
                    chat.voiceRecorder.startRecording(null, chat.chatUserId, chat.getApplicationContext());
                    consumed = true;
                } catch (Exception e) {
                    // Undoes everything DOWN did so far: the view is unpressed, the lock released,
                    // the partial recording discarded and the indicator hidden.
                    e.printStackTrace();
                    v.setPressed(false);
                    if (chat.wakeLock.isHeld())
                        chat.wakeLock.release();
                    if (chat.voiceRecorder != null)
                        chat.voiceRecorder.discardRecording();
                    chat.voiceIndicatorLayout.setVisibility(View.INVISIBLE);
                    DialogHelper.showToast(chat, "录音失败，请重试!");
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Y is relative to the button, so a negative value means the finger is above its
                // top edge. For example, y = -30 shows the cancel tip, and moving back to y >= 0
                // restores the normal tip.
                if (event.getY() < 0) {
                    chat.voiceIndicatorText.setText(chat.getString(R.string.voice_input_cancel_tips));
                    chat.voiceIndicatorText.setBackgroundResource(R.drawable.voice_input_cancel_backgroup);
                } else {
                    chat.voiceIndicatorText.setText(chat.getString(R.string.voice_input_tips));
                    chat.voiceIndicatorText.setBackgroundColor(Color.TRANSPARENT);

                }
                consumed = true;
                break;
            }
            case MotionEvent.ACTION_UP:
                // 结束录音，隐藏对话框
                v.setPressed(false);
                chat.voiceIndicatorLayout.setVisibility(View.INVISIBLE);
                if (chat.wakeLock.isHeld())
                    chat.wakeLock.release();
                // Uses the same threshold as MOVE: a release above the top edge discards, anything
                // else sends.
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    chat.voiceRecorder.discardRecording();
                } else {
                    // stop recording and send voice file
                    try {
                        // A positive length is sent as its decimal string, e.g. 5 becomes "5". The
                        // code shows its no-permission toast for -1011. Zero and any other
                        // negative value count as too short.
                        int length = chat.voiceRecorder.stopRecoding();
                        if (length > 0) {

                            chat.sendVoice(chat.voiceRecorder.getVoiceFilePath(), chat.voiceRecorder.getVoiceFileName(chat.chatUserId), Integer.toString(length), false);
                        } else if (length == -1011) {
                            // 无录音权限
                            DialogHelper.showToast(chat, "无录音权限!");
                        } else {
                            DialogHelper.showToast(chat, "录音时间太短!");
                        }
                    } catch (Exception e) {

                        // A failure in stopping or sending only shows a toast; the wake lock and
                        // indicator were already handled above.
                        e.printStackTrace();
                        DialogHelper.showToast(chat, "发送失败，请检测服务器是否连接!");
                    }
                }
                consumed = true;
                break;
            // Any other action, for example a cancel, ends the recording without sending it.
            default:

                // 隐藏语音指针
                chat.voiceIndicatorLayout.setVisibility(View.INVISIBLE);
                if (chat.wakeLock.isHeld())
                    chat.wakeLock.release();
                if (chat.voiceRecorder != null) {
                    chat.voiceRecorder.discardRecording();
                }
                break;
        }
        return consumed;
    }
}
