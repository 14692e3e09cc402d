/*
 * File helpers around the app cache directory: choosing a cache path, writing a byte array into
 * it, copying a file, and emptying or deleting a directory tree. clearDirectory and
 * deleteRecursively call each other. Clearing deletes files and recurses into each subdirectory,
 * while deleting first clears the directory, because File.delete cannot remove a directory that
 * still has entries.
 */
package org.garrorio.app.model.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Uses the external cache when storage is mounted; otherwise the internal cache, but only when
     * isAtLeastFroyo is false, and null when it is true.
     */
    public static String getCacheDirPath(Context context, boolean isAtLeastFroyo) {
        if (isExternalStorageMounted()) {
            return context.getExternalCacheDir().toString();
        } else if (!isAtLeastFroyo) {
            return context.getCacheDir().toString();
        }

        return null;
    }

    public static File writeBytesToCache(Context context, byte[] bytes, String filename) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            // Passing false makes the path fall back to the internal cache, rather than null, when
            // external storage is absent.
            File dir = new File(getCacheDirPath(context, false));
            if (!dir.exists()) {// 判断文件目录是否存在
                dir.mkdirs();
            }
            // file is set before writing, so the returned File may name a partial or empty file if
            // the write failed; it is null only when the failure happens earlier.
            file = new File(dir, filename);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return file;
    }

    /**
     * Unlike the other helpers, I/O errors propagate to the caller; dst is created or truncated,
     * and data moves through a 5 KB buffer.
     */
    public static void copyFile(File src, File dst) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream((new FileInputStream(src)));
            out = new BufferedOutputStream(new FileOutputStream(dst));
            int c;
            byte[] buffer = new byte[5 * 1024];
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }

    }

    /**
     * Exceptions are logged, not thrown; the final delete succeeds only if clearing emptied the
     * directory.
     */
    public static void deleteRecursively(String directory) {
        try {
            FileUtil.clearDirectory(directory);
            new File(directory).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isExternalStorageMounted() {
        final String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Returns true only if at least one subdirectory was found; deleting plain files alone leaves
     * it false, as does a missing path or a non-directory.
     */
    public static boolean clearDirectory(String path) {
        boolean changed = false;
        File file_Dir = new File(path);
        if (file_Dir.exists() && file_Dir.isDirectory()) {
            String[] sub_File_Dir = file_Dir.list();
            for (int i = 0; i < sub_File_Dir.length; i++) {
                File sub_Del = null;
                // Avoids a doubled separator when path already ends with one, so "/a/" and "b"
                // give "/a/b".
                if (path.endsWith(File.separator)) {
                    sub_Del = new File(path + sub_File_Dir[i]);
                } else {
                    sub_Del = new File(path + File.separator + sub_File_Dir[i]);
                }
                if (sub_Del.isFile()) {
                    sub_Del.delete();
                }
                if (sub_Del.isDirectory()) {
                    FileUtil.clearDirectory(path + "/" + sub_File_Dir[i]);
                    FileUtil.deleteRecursively(path + "/" + sub_File_Dir[i]);
                    changed = true;
                }
            }
        }

        return changed;
    }

}
