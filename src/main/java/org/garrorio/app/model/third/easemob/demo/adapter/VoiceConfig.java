package org.garrorio.app.model.third.easemob.demo.adapter;

import android.media.MediaPlayer;

/**
 * 语音播放状态: the voice message playing now, shared by the chat page and its rows.
 */
public class VoiceConfig {

    /**
     * True while a voice message plays.
     */
    public static boolean isPlaying;
    /**
     * The row listener playing it.
     */
    public static VoicePlayClickListener currentPlayer;
    /**
     * The player playing it.
     */
    public static MediaPlayer player;
}
