/*
 * Plays a voice message's local file on tap, with one playback for the whole chat kept in
 * VoiceConfig's static fields. A tap first stops whatever is playing through the listener recorded
 * there. playVoice then starts a new MediaPlayer and records itself. stopPlaying, or the end of
 * playback, clears the fields and the row's selected look.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 播放语音消息: a tap plays the row's voice message, or stops it when it is the one playing.
 */
public class VoicePlayClickListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    final EMMessage message;
    final View voiceView;
    final Activity activity;

    VoicePlayClickListener(EMMessage message, View voiceView, Activity activity) {
        this.message = message;
        this.voiceView = voiceView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (VoiceConfig.isPlaying) {
            // The messages are compared by reference, so a tap on the row already playing stops it
            // and starts nothing, which makes the tap a toggle.
            boolean same = VoiceConfig.currentPlayer.message == message;
            VoiceConfig.currentPlayer.stopPlaying();
            if (same) {
                return;
            }
        }
        playVoice(((VoiceMessageBody) message.getBody()).getLocalUrl());
    }

    private void playVoice(String filePath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            DialogHelper.showToast(activity, "无法播放语音!");
            return;
        }
        // The shared state is set only after start succeeds; on failure any earlier playback has
        // already been stopped, so nothing plays.
        VoiceConfig.player = mediaPlayer;
        VoiceConfig.currentPlayer = this;
        VoiceConfig.isPlaying = true;
        voiceView.setSelected(true);
    }

    public void stopPlaying() {
        VoiceConfig.player.stop();
        VoiceConfig.player.release();
        VoiceConfig.player = null;
        VoiceConfig.currentPlayer = null;
        VoiceConfig.isPlaying = false;
        voiceView.setSelected(false);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlaying();
    }
}
