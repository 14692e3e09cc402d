/*
 * Stand-in for the chat SDK's file paths (Easemob 2.x shape): folders for pictures and voice
 * recordings, under the app's external files folder (its internal one when there is none).
 * The application context comes from EMChat.init.
 */
package com.easemob.util;

import android.content.Context;

import com.easemob.chat.EMChat;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    private File folder(String name) {
        Context context = EMChat.getInstance().getAppContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, name);
        folder.mkdirs();
        return folder;
    }
}
