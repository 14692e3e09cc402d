/*
 * Confirm callback for the optional-update dialog on the last guide page. It starts an
 * ApkDownloadTask with updateInfo's download URL, the FileUtil cache path and AppConfig.apkPath,
 * and leaves the activity open.
 */
package org.garrorio.app.control.guide;

import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.IndexCallback;
import org.garrorio.app.model.load.update.ApkDownloadTask;
import org.garrorio.app.model.util.FileUtil;

class OptionalUpdateConfirmListener implements IndexCallback {

    final GuideStartClickListener parent;

    OptionalUpdateConfirmListener(GuideStartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        new ApkDownloadTask(parent.adapter.fragment.getActivity()).execute(parent.adapter.fragment.updateInfo.getDownloadUrl(), FileUtil.getCacheDirPath(parent.adapter.fragment.getActivity(), false), AppConfig.apkPath);
    }

}
