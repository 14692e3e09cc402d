/*
 * Runs the avatar pick: pickPhoto opens the system image picker, and the calling activity must
 * pass its results to onActivityResult here. The chosen image is read into memory and decoded at a
 * power-of-two sample so its longer side is at most 400 pixels. It is then compressed to JPEG at
 * quality 90 and handed on as bytes through RefreshSender.
 */
package org.garrorio.app.model.third.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.garrorio.app.control.router.RefreshSender;

/**
 * 选择头像: 通过系统相册选取一张图片, 缩小后以头像刷新(5)的广播交出.
 */
public class PhotoPicker {

    /**
     * Only results of this request are handled; every other result (the chat's 18 and 19, the
     * Weibo sign-in) passes untouched.
     */
    private static final int REQUEST_PICK = 21;
    /**
     * The longest side allowed after subsampling, in pixels.
     */
    private static final int MAX_SIDE = 400;

    private static PhotoPicker instance;

    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    public void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled picks, results of other requests and results with no URI are ignored without
        // notice.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            byte[] raw = readAll(activity.getContentResolver().openInputStream(data.getData()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size into outWidth and outHeight, without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(raw, 0, raw.length, options);
            options.inSampleSize = 1;
            // Example: a 1600x1200 image gives 1600 at sample 1, then 800 at 2, then 400 at 4,
            // where the loop stops; decoding at 4 yields 400x300.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(raw, 0, raw.length, options);
            // The result is null when the data can't be decoded, and the pick then ends silently.
            if (bitmap == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            RefreshSender.sendIconRefresh(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream to its end in 4 KB chunks and closes it even when a read fails.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
