/*
 * Stand-in for the zthdev framework (not served by any registry): a failed call to the backend;
 * showErrorToast() may be called from any thread.
 */
package com.zthdev.exception;

import android.os.Handler;
import android.os.Looper;

import com.zthdev.app.ZDevAppContext;
import com.zthdev.custom.view.NewDataToast;

public class NetConnectErrorException extends Exception {
	private static final long serialVersionUID = 1L;

	public NetConnectErrorException(Throwable cause) {
		super(cause);
	}

	public void showErrorToast() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				NewDataToast.makeText(ZDevAppContext.getInstance(), "网络连接失败,请检查网络").show();
			}
		});
	}
}
