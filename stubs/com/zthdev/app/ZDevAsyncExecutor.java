/*
 * Stand-in for the zthdev framework (not served by any registry): runs doBackgroundTask() on its own
 * thread, then hands its status to doForegroundTask() on the main thread.
 */
package com.zthdev.app;

import android.os.Handler;
import android.os.Looper;

public abstract class ZDevAsyncExecutor {
	public static final int FAIL = 0;
	public static final int OK = 1;

	public abstract int doBackgroundTask();

	public abstract void doForegroundTask(int status);

	public void execute() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final int status = doBackgroundTask();
				main.post(new Runnable() {
					@Override
					public void run() {
						doForegroundTask(status);
					}
				});
			}
		}.start();
	}
}
