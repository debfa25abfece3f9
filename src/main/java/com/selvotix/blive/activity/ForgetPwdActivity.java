/*
 * Resets a password in two steps that share state. sendCode makes a six-digit code, keeps it in
 * sentCode and the target number in user_cell, and sends it through BLUserService.sendMsg on a
 * background task. The submit handler accepts the form only when the phone still equals user_cell,
 * the password is at least six characters and matches its repeat, and the typed code equals
 * sentCode; it then calls doResetPwd in the background. A code must therefore be requested before
 * the form can pass.
 */
package com.selvotix.blive.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvotix.blive.R;
import com.selvotix.blive.bean.BLResponseCode;
import com.selvotix.blive.net.service.BLUserService;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;
import com.zthdev.app.ZDevAsyncExecutor;
import com.zthdev.custom.view.NewDataToast;
import com.zthdev.exception.NetConnectErrorException;
import com.zthdev.util.DialogBuildUtils;
import com.zthdev.util.ZDevStringUtils;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 重置密码
 * 
 */
public class ForgetPwdActivity extends ZDevActivity {
	/**
	 * Written by the send task in the background and read by its foreground callback; it is read
	 * only when the background step returned OK.
	 */
	private BLResponseCode code;// 接口返回参数
	@BindID(id = R.id.head_return)
	private ImageButton head_return;// 返回按钮
	@BindID(id = R.id.head_title)
	private TextView head_title;// 重置密码
	@BindID(id = R.id.user_phone)
	private EditText user_phone;// 手机号码

	@BindID(id = R.id.user_pwd)
	private EditText user_pwd;// 密码

	@BindID(id = R.id.yanzheng)
	private EditText yanzheng;// 验证码

	@BindID(id = R.id.yanzheng_btn)
	private Button yanzheng_btn;// 获取验证码

	@BindID(id = R.id.user_pwds)
	private EditText user_pwds;// 重复密码

	@BindID(id = R.id.register_btn)
	private ImageButton register_btn;
	private Dialog progressDialog;

	/**
	 * Set only by sendCode; the submit check compares the typed code against it.
	 */
	private String sentCode = "";
	/**
	 * Stays null until a code is requested, so before that the phone-equality check always fails
	 * and the first error toast is shown.
	 */
	private String user_cell;

	@Override
	public int initLayoutView() {
		return R.layout.activity_forgetpwd;
	}

	@Override
	public void initData() {
		this.head_title.setText("重置密码");
	}

	@Override
	public void initViewListener() {
		this.head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		this.register_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The phone must be the same number the code was sent to, so changing the number
				// after requesting a code forces a new request.
				if ((user_phone.length() == 0) || !user_phone.getText().toString().equals(user_cell)) {
					NewDataToast.makeText(ForgetPwdActivity.this, "请输入正确的手机号码").show();
					user_phone.requestFocus();
				} else if (!ZDevStringUtils.validateMobileNO(user_phone.getText().toString())) {
					NewDataToast.makeText(ForgetPwdActivity.this, "请输入格式正确的手机号码.").show();
					user_phone.requestFocus();
				} else if (user_pwd.length() == 0) {
					NewDataToast.makeText(ForgetPwdActivity.this, "请输入密码").show();
					user_pwd.requestFocus();
				} else if (user_pwd.length() < 6) {
					NewDataToast.makeText(ForgetPwdActivity.this, "密码过短..请重新设置").show();
					user_pwd.requestFocus();
				} else if (!user_pwds.getText().toString().equals(user_pwd.getText().toString()))
				{
					NewDataToast.makeText(ForgetPwdActivity.this, "密码输入不一致").show();
				}
				else if (!yanzheng.getText().toString().equals(sentCode)) {
					NewDataToast.makeText(ForgetPwdActivity.this, "验证码不正确").show();
				} else {
					// The progress dialog is dismissed in doForegroundTask whatever the result,
					// and the activity finishes only on OK.
					progressDialog = new DialogBuildUtils(ForgetPwdActivity.this, DialogBuildUtils.DialogStyle.ProgressDialog)
							.setMessage("正在重置密码...").create();
					progressDialog.show();
					new ZDevAsyncExecutor() {

						@Override
						public void doForegroundTask(int status) {
							progressDialog.dismiss();
							if (status == OK) {
								NewDataToast.makeText(ForgetPwdActivity.this, "密码重置成功！").show();
								finish();
							} else {
								NewDataToast.makeText(ForgetPwdActivity.this, "密码设置失败！").show();
							}
						}

						@Override
						public int doBackgroundTask() {
							// A false return from doResetPwd and a network exception both lead to
							// FAIL.
							try {
								BLUserService service = new BLUserService();
								boolean isReset = service.doResetPwd(user_phone.getText().toString(), user_pwd.getText()
										.toString());
								if (isReset) {
									return OK;
								}
							} catch (NetConnectErrorException e) {
								e.showErrorToast();
							}
							return FAIL;
						}
					}.execute();
				}
			}
		});

		this.yanzheng_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button stays disabled until sendCode re-enables it on failure; after a
				// successful send it stays disabled and shows "发送成功".
				yanzheng_btn.setClickable(false);
				sendCode();
			}
		});
	}

	/** 生成6位验证码并发送到输入的手机号 */
	private void sendCode() {
		if (user_phone.length() != 0) {
			user_cell = user_phone.getText().toString();
			sentCode = "";
			// Each pass appends one digit from 0 to 9 as text, so leading zeros are kept; for
			// example, the draws 0, 4, 0, 7, 1, 9 give "040719".
			Random random = new SecureRandom();
			for (int i = 0; i < 6; i++) {
				sentCode += random.nextInt(10);
			}
			new ZDevAsyncExecutor() {

				@Override
				public void doForegroundTask(int status) {
					// FAIL means the request threw, so code was not set by this call and is not
					// read. Otherwise the server status decides between success and showing
					// code.info.
					if (status == FAIL) {
						yanzheng_btn.setClickable(true);
					} else if (code.status == BLResponseCode.OK) {
						NewDataToast.makeText(ForgetPwdActivity.this, "发送成功").show();
						yanzheng_btn.setText("发送成功");
					} else {
						NewDataToast.makeText(ForgetPwdActivity.this, code.info).show();
						yanzheng_btn.setClickable(true);
					}
				}

				@Override
				public int doBackgroundTask() {
					try {
						BLUserService service = new BLUserService();
						code = service.sendMsg(user_cell, sentCode);
						return OK;
					} catch (NetConnectErrorException e) {
						e.showErrorToast();
					}
					return FAIL;
				}
			}.execute();
		} else {
			yanzheng_btn.setClickable(true);
			NewDataToast.makeText(this, "请输入手机号码").show();
			user_phone.requestFocus();
		}
	}

	// 友盟
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
