/*
 * Confirm callback for the splash optional-update dialog. It starts an ApkDownloadTask with
 * updateInfo's download URL, the FileUtil cache path and AppConfig.apkPath, and does not close the
 * activity.
 */
package org.garrorio.app.control.guide;

import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.IndexCallback;
import org.garrorio.app.model.load.update.ApkDownloadTask;
import org.garrorio.app.model.util.FileUtil;

class SplashOptionalUpdateConfirmListener implements IndexCallback {

    final SplashFragment fragment;

    SplashOptionalUpdateConfirmListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        new ApkDownloadTask(fragment.getActivity()).execute(fragment.updateInfo.getDownloadUrl(), FileUtil.getCacheDirPath(fragment.getActivity(), false), AppConfig.apkPath);
    }

}
