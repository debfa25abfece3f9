/*
 * Stand-in for the zthdev framework (not served by any registry): builds the progress dialog shown
 * while the app waits for the backend.
 */
package com.zthdev.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogBuildUtils {
	public enum DialogStyle {
		ProgressDialog
	}

	private final Context context;
	private CharSequence message = "正在加载...";

	public DialogBuildUtils(Context context, DialogStyle style) {
		this.context = context;
	}

	public DialogBuildUtils setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	public Dialog create() {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		return dialog;
	}
}
