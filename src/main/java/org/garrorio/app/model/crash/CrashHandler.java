/*
 * Makes itself the default handler for uncaught exceptions in the process and writes each crash to
 * a text file. When a crash arrives, CrashSaveThread calls handleException on a new thread. That
 * call collects the app version and the static Build fields. It then appends them as "key: value"
 * lines, followed by the stack traces, to logBuffer. The trace is also sent to the error log, and
 * the buffer is written to a file named after the current time in milliseconds, inside the crash
 * directory under the cache path. A null throwable, or any failure while collecting device info,
 * means no file is written.
 */
package org.garrorio.app.model.crash;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.FileUtil;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Created by the first getInstance call. Later calls return this same object and ignore their
	 * app argument.
	 */
	private static CrashHandler INSTANCE = null;
	private MyApplication application = null;

	private String logFilePath = null;
	private StringBuffer logBuffer = null;

	private CrashHandler(MyApplication app) {

		application = app;
		// init registers this object as the default uncaught-exception handler, so building the
		// singleton is what turns crash logging on.
		init();
	}

	public static CrashHandler getInstance(MyApplication app) {
		if (INSTANCE == null) {
			INSTANCE = new CrashHandler(app);
		}
		return INSTANCE;
	}

	private void init() {
		Thread.setDefaultUncaughtExceptionHandler(this);

		// reset log path and string buffer
		logFilePath = null;
		logBuffer = new StringBuffer();
	}

	/**
	 * Returns true only when device info was collected and the file was fully written and closed.
	 * It is package-private so that CrashSaveThread can call it.
	 */
	boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		} else {
			Map<String, String> infos = collectDeviceInfo();
			if (infos != null && infos.size() > 0) {
				return writeCrashLog(infos, ex);
			}
			return false;
		}

	}

	private boolean writeCrashLog(Map<String, String> info, Throwable ex) {
		boolean success = false;
		Iterator<Entry<String, String>> iter = info.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();
			// Each map entry becomes one line ending in CRLF. HashMap order is unspecified, so the
			// lines come out in no fixed order.
			logBuffer.append(entry.getKey() + ": " + entry.getValue() + "\r\n");
		}
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		logBuffer.append(result);

		Log.e("CRASH", "crash: \n" + result);

		// The file name is the System.currentTimeMillis value followed by ".txt". The path is
		// built by plain string concatenation of the cache path, crashDir and that name.
		logFilePath = FileUtil.getCacheDirPath(application, false)
				+ AppConfig.crashDir + System.currentTimeMillis() + ".txt";
		try {
			File dir = new File(FileUtil.getCacheDirPath(application, false),
					AppConfig.crashDir);
			// A new directory is created. An existing one is first passed to
			// FileUtil.clearDirectory before the new file goes in.
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				FileUtil.clearDirectory(FileUtil
						.getCacheDirPath(application, false)
						+ AppConfig.crashDir);
			}
			FileOutputStream fos = new FileOutputStream(new File(logFilePath));
			if (fos != null) {
				try {
					fos.write(logBuffer.toString().getBytes());
					fos.flush();
				} finally {
					fos.close();
				}
			}
			// This is reached only after the write and close succeed. Any exception on the way
			// leaves success false.
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * A Build field whose value is null is logged as "null". Any exception discards the whole map
	 * and returns null.
	 */
	private Map<String, String> collectDeviceInfo() {
		Map<String, String> infos = new HashMap<String, String>();
		try {
			PackageManager pm = application.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(application.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionCode = String.valueOf(pi.versionCode);
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				infos.put("versionCode", versionCode);
				infos.put("versionName", versionName);
			}

			for (Field field : Build.class.getDeclaredFields()) {
				// only the static build constants; an instance field has no value without an object
				if (!Modifier.isStatic(field.getModifiers()))
					continue;
				field.setAccessible(true);
				// For a static field, Field.get ignores its argument, so the "" passed here has no
				// effect. The value is read from the Build class itself.
				infos.put(field.getName(), String.valueOf(field.get("")));
			}
		} catch (Exception e) {
			infos = null;
		}

		return infos;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The work runs on a new thread, and this method returns as soon as that thread has
		// started.
		new CrashSaveThread(this, ex).start();
	}

}
