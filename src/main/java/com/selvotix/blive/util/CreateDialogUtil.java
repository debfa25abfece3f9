/*
 * Builds and shows the login dialog. Pressing login posts the phone and password on a background
 * task. On OK the user is stored in AppContext, a toast confirms it, the dialog closes and the
 * optional handler gets message OK. A refused login toasts the server's info, a network failure
 * shows only the error toast, and the forgot-password link opens ForgetPwdActivity.
 */
package com.selvotix.blive.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.selvotix.blive.R;
import com.selvotix.blive.activity.ForgetPwdActivity;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.bean.BLUser;
import com.selvotix.blive.net.service.BLUserService;
import com.zthdev.app.ZDevAsyncExecutor;
import com.zthdev.custom.view.NewDataToast;
import com.zthdev.exception.NetConnectErrorException;

/**
 * 对话框: 用户登录
 */
public class CreateDialogUtil {
	private final Context context;
	private final Handler handler;// 登录成功后通知, 可为null

	public CreateDialogUtil(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void userLoginDialog() {
		// Each call builds a new dialog with its own fields and listeners.
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("用户登录");
		dialog.setContentView(R.layout.dialog_login);
		final EditText phone = (EditText) dialog.findViewById(R.id.user_phone);
		final EditText pwd = (EditText) dialog.findViewById(R.id.user_pwd);
		dialog.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new ZDevAsyncExecutor() {
					// Set on the background thread and read in the foreground step; it stays null
					// when the request itself failed.
					private BLUser user;

					@Override
					public int doBackgroundTask() {
						try {
							user = new BLUserService().doLogin(phone.getText().toString(), pwd.getText().toString());
							// A reply whose status differs from OK counts as refused, but user
							// stays set so that its info can be shown.
							return user.status == OK ? OK : FAIL;
						} catch (NetConnectErrorException e) {
							e.showErrorToast();
						}
						return FAIL;
					}

					@Override
					public void doForegroundTask(int status) {
						if (status == OK) {
							((AppContext) AppContext.getInstance()).user = user;
							NewDataToast.makeText(context, "登录成功").show();
							dialog.dismiss();
							if (handler != null) {
								handler.sendEmptyMessage(OK);
							}
						} else if (user != null) {
							// Reached only by a refused login; after a network failure user is
							// null and nothing more is shown here.
							NewDataToast.makeText(context, user.info).show();
						}
					}
				}.execute();
			}
		});
		dialog.findViewById(R.id.forget_pwd).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Started from the caller's context, and the dialog stays open behind the new
				// screen.
				context.startActivity(new Intent(context, ForgetPwdActivity.class));
			}
		});
		dialog.show();
	}
}
