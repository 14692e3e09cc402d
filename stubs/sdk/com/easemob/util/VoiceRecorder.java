/*
 * Stand-in for the chat SDK's voice recorder (Easemob 2.x shape), handing on to Android's
 * MediaRecorder: records the microphone to an AMR file in PathUtil's voice folder and, while
 * recording, sends the sound level (0..13) to the handler every 100 ms as Message.what.
 * stopRecoding (sic) returns the length in whole seconds, or -1011 when no sound was written to
 * the file (no microphone permission).
 */
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {

    public static final int INVALID_FILE = -1011;

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private String fileName;
    private File file;

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            int level = 0;
            try {
                level = recorder.getMaxAmplitude() * 13 / 0x7FFF;
            } catch (RuntimeException e) {
                // no level while the recorder is not running
            }
            handler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
            handler.postDelayed(this, 100);
        }
    };

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toUser, Context context) throws IOException {
        discardRecording();
        startTime = SystemClock.elapsedRealtime();
        fileName = toUser + startTime + ".amr";
        file = new File(PathUtil.getInstance().getVoicePath(), fileName);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recording = true;
        recorder.start();
        handler.post(levelTask);
        return file.getAbsolutePath();
    }

    public boolean isRecording() {
        return recording;
    }

    public void discardRecording() {
        if (recorder != null) {
            release();
            if (file != null) {
                file.delete();
            }
        }
    }

    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        release();
        if (!file.exists() || !file.isFile() || file.length() == 0) {
            file.delete();
            return INVALID_FILE;
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        return fileName;
    }

    private void release() {
        recording = false;
        handler.removeCallbacks(levelTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was recorded
        }
        recorder.release();
        recorder = null;
    }
}
