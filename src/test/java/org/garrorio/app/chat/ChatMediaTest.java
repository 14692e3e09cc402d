/*
 * Tests voice and picture messages in the chat. Recording is driven by touch events on the
 * press-to-speak button, with the looper advanced for the recording time and bytes written into
 * the recorder's file before release. Pictures come from the camera, whose output file is filled
 * before its result returns, and from the gallery, whose picked Uri is resolved to a file. A
 * missing file, or a provider answer without a path, ends in a toast and adds no message.
 */
package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ChatMediaTest extends ChatTestCase {

    @Test
    public void recordsAndSendsAVoiceMessage() throws IOException {
        chatSignIn();
        ActivityDetailChat chat = openChat();
        // The keyboard mode toggle brings up the press-to-speak button, which must be visible for
        // touches to reach it.
        chat.findViewById(R.id.layout_keyboard_mode).performClick();
        View speak = chat.findViewById(R.id.button_press_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());

        press(speak, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_voice_indicator).getVisibility());
        // Three seconds of looper time become the recorded length: the body reports 3 and the row
        // shows 3".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The file is written before release; when enough time passes but no file exists, the
        // second test shows the no-permission toast instead.
        writeSound(chat);
        press(speak, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.layout_voice_indicator).getVisibility());
        EMMessage voice = last();
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        assertEquals(3, ((VoiceMessageBody) voice.getBody()).getLength());
        waitFor(() -> voice.status == EMMessage.Status.SUCCESS);
        assertEquals("3\"", rowText(chat, 0, R.id.msg_voice));
    }

    @Test
    public void aTooShortOrSilentRecordingIsNotSent() throws IOException {
        ActivityDetailChat chat = openChat();
        chat.findViewById(R.id.layout_keyboard_mode).performClick();
        View speak = chat.findViewById(R.id.button_press_speak);
        press(speak, MotionEvent.ACTION_DOWN);
        // Sound is written but no looper time passes, so the recording counts as too short and
        // nothing is sent.
        writeSound(chat);
        press(speak, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短!", toast());

        press(speak, MotionEvent.ACTION_DOWN);
        // Two seconds pass but no file is written, which gives the no-permission toast rather than
        // a message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        press(speak, MotionEvent.ACTION_UP);
        assertEquals("无录音权限!", toast());
        assertEquals(0, conversation().getAllMsgCount());

        // a gesture the parent takes over ends the recording and lets the screen sleep again
        press(speak, MotionEvent.ACTION_DOWN);
        press(speak, MotionEvent.ACTION_CANCEL);
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.layout_voice_indicator).getVisibility());
        assertFalse(((PowerManager.WakeLock) ReflectionHelpers.getField(chat, "wakeLock")).isHeld());
    }

    @Test
    public void sendsAPictureFromTheCameraAndFromTheGallery() throws IOException {
        chatSignIn();
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ActivityDetailChat chat = openChat();
        ShadowActivity shadow = shadowOf(chat);
        chat.findViewById(R.id.image_picture).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is asked to write to the chat's own cameraImageFile, so the test fills that
        // file and returns a null data intent. The sent body then points at its path.
        File output = ReflectionHelpers.getField(chat, "cameraImageFile");
        write(output);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        EMMessage photo = last();
        assertEquals(EMMessage.Type.IMAGE, photo.getType());
        assertEquals(output.getAbsolutePath(), ((ImageMessageBody) photo.getBody()).getLocalUrl());

        chat.findViewById(R.id.image_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        write(picked);
        // A file Uri from the gallery resolves to the same absolute path that the image body then
        // holds.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getAbsolutePath(), ((ImageMessageBody) last().getBody()).getLocalUrl());
        // Both images must reach SUCCESS before the conversation is counted at 2 messages.
        waitFor(() -> last().status == EMMessage.Status.SUCCESS && photo.status == EMMessage.Status.SUCCESS);
        assertEquals(2, conversation().getAllMsgCount());

        // The same gallery intent is answered again with a file that was never written, and no
        // third message is added.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picked.getParent(), "gone.jpg"))));
        assertEquals("找不到图片!", toast());
        assertEquals(2, conversation().getAllMsgCount());

        // Toasts are cleared so that the next assertion sees a new toast, not the earlier one with
        // the same text.
        ShadowToast.reset();
        Robolectric.setupContentProvider(PathlessGallery.class, "gallery");
        // This content Uri resolves through PathlessGallery, whose empty cursor yields no path, so
        // the count stays at 2.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        assertEquals("找不到图片!", toast());
        assertEquals(2, conversation().getAllMsgCount());
    }

    /** A gallery app whose answer holds no row and no file path column. */
    public static class PathlessGallery extends MediaScanner {
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[] {"_id"}); }
    }

    /** The device's media scanner, which the system asks about the camera's output file; it finds nothing. */
    public static class MediaScanner extends ContentProvider {
        /**
         * call returns an empty Bundle, and every other operation returns null, 0 or true, so
         * nothing can be read or changed through it.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private static void press(View view, int action) {
        // A touch at (10, 10), with down and event times 0, is dispatched. Pending main-thread
        // work then runs so handlers and toasts take effect before the next step.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        idle();
    }

    /** What the microphone would have written into the recording. */
    private static void writeSound(ActivityDetailChat chat) throws IOException {
        VoiceRecorder recorder = ReflectionHelpers.getField(chat, "voiceRecorder");
        // The recorder's own output path is read by reflection, so the bytes land where the send
        // reads them.
        write(new File(recorder.getVoiceFilePath()));
    }

    private static void write(File file) throws IOException {
        // Parent folders are created first because the cache and recorder paths may not exist yet;
        // the four bytes only make the file non-empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
    }
}
