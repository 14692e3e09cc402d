/*
 * Checks the app's crash handler: an exception thrown on a background thread is written to a crash
 * log under the app cache directory, and the app exits with status 1. A SecurityManager intercepts
 * System.exit so the test JVM survives and records the status in exitStatus, where -1 means no
 * exit yet.
 */
package org.garrorio.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.control.activity.ActivityGuide;
import org.garrorio.app.model.crash.CrashHandler;
import org.garrorio.app.model.util.FileUtil;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

public class CrashLogTest extends StartTestCase {

    private final AtomicInteger exitStatus = new AtomicInteger(-1);

    @After
    public void allowExit() {
        // Removes the exit-blocking manager even when the test fails before its own reset.
        System.setSecurityManager(null);
    }

    @Test
    @SuppressWarnings("removal")
    public void uncaughtErrorIsWrittenToTheCrashLogAndEndsTheApp() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // the handler is a process-wide singleton (dropped before each test): bind it to this test's application
        CrashHandler.getInstance(app);
        // a device whose build leaves a field unset
        ShadowBuild.setTags(null);
        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        // the app ends itself with System.exit: keep the test JVM alive and record the status
        System.setSecurityManager(new SecurityManager() {
            // All other permissions are allowed, so only exit is blocked.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The default handler is cleared first, so the SecurityException thrown next does
                // not go back into the crash handler.
                Thread.setDefaultUncaughtExceptionHandler(null);
                exitStatus.set(status);
                throw new SecurityException("exit " + status);
            }
        });

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash for the log");
        });
        worker.start();
        // Joining lets the crash handler run on the worker thread; waitFor then polls until
        // checkExit has recorded a status.
        worker.join();
        waitFor(() -> exitStatus.get() != -1);
        System.setSecurityManager(null);

        assertEquals(1, exitStatus.get());
        assertTrue(guide.isFinishing());
        // Exactly one log file is expected in the crash folder of the cache path.
        File[] logs = new File(FileUtil.getCacheDirPath(app, false), "/crash/").listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        // The log holds the version name, the build fields including the null TAGS set above, and
        // the exception line with its message.
        assertTrue(log.contains("versionName: 1.0.0"));
        assertTrue(log.contains("TAGS: null"));
        assertTrue(log.contains("java.lang.IllegalStateException: crash for the log"));
    }
}
