/*
 * Runs the first-launch guide while the test server offers version 1.1.0 and checks the three
 * outcomes of the upgrade dialog. Declining an optional offer opens home. Accepting a forced offer
 * downloads the package and starts the installer. Declining a forced offer ends the app with
 * nothing started.
 */
package org.garrorio.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityGuide;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.model.util.FileUtil;
import org.junit.Test;

public class UpgradeTest extends StartTestCase {

    @Test
    public void optionalUpgradeCanBeDeclinedAndHomeOpens() {
        // false is the only argument that differs from the forced tests, and here it gives a
        // dialog that can be declined.
        shop().setUpdateOffer("1.1.0", false, "", 3);
        ActivityGuide guide = walkGuide();

        assertEquals("发现新版本, 是否升级?", dialogText(R.id.wdg_dialog_title));
        assertEquals("修复若干问题, 提升稳定性", dialogText(R.id.wdg_dialog_message));
        clickDialog(R.id.wdg_dialog_negative);
        assertEquals(ActivityHome.class.getName(), startedClass(nextStarted()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void forcedUpgradeDownloadsThePackageAndHandsItToTheInstaller() {
        shop().setUpdateOffer("1.1.0", true, "", 3);
        ActivityGuide guide = walkGuide();

        clickDialog(R.id.wdg_dialog_positive);
        assertEquals("正在升级", dialogText(R.id.wdg_dialog_title));
        waitFor(guide::isFinishing);
        assertEquals("100/100", dialogText(R.id.ui_circle_percent));
        // The package must be written to me.apk in the app's cache directory, fully, at 32 * 1024
        // = 32768 bytes.
        File apk = new File(FileUtil.getCacheDirPath(guide, false), "/me.apk");
        assertEquals(32 * 1024, apk.length());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + apk.getPath(), install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("安装包下载成功!", toast());
    }

    @Test
    public void declinedForcedUpgradeEndsTheApp() {
        shop().setUpdateOffer("1.1.0", true, "", 3);
        ActivityGuide guide = walkGuide();

        clickDialog(R.id.wdg_dialog_negative);
        assertTrue(guide.isFinishing());
        // Nothing is started after declining, neither home nor the installer.
        assertNull(nextStarted());
    }
}
