package org.garrorio.app.model.third.easemob.demo.utils;

import org.garrorio.app.model.util.FileUtil;

/**
 * SD卡状态
 */
public class SdCardUtil {

    public static boolean isExternalStorageMounted() {
        return FileUtil.isExternalStorageMounted();
    }

    /**
     * Voice recordings go to the external files folder, so it must be mounted and writable.
     */
    public static boolean isSdCardAvailable() {
        return FileUtil.isExternalStorageMounted();
    }
}
