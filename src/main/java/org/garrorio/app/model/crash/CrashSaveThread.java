/*
 * Runs on its own thread: it saves the crash through the given handler, then calls
 * MyApplication.exitApp(true) whether or not the save succeeded.
 */
package org.garrorio.app.model.crash;

import org.garrorio.app.control.MyApplication;

class CrashSaveThread extends Thread {

	final CrashHandler crashHandler;
	final Throwable throwable;

	CrashSaveThread(CrashHandler handler, Throwable ex) {
		this.crashHandler = handler;
		this.throwable = ex;
	}

	@Override
	public void run() {
		// save the crash log, then exit the app
		crashHandler.handleException(throwable);
		MyApplication.exitApp(true);
	}
}
