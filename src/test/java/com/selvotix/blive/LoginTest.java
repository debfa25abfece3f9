/*
 * Drives the login dialog and the password reset screen through their widgets against the local
 * backend. It checks the toasts, the user kept on the application, and the backend's own record of
 * sent codes and changed passwords. The reset test depends on order: each form row and each later
 * login assumes the steps before it ran. Its last part stops the server, so nothing after that can
 * reach it.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.selvotix.blive.activity.ForgetPwdActivity;
import com.selvotix.blive.activity.MainActivity;
import com.selvotix.blive.net.service.BLUserService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class LoginTest extends AppTest {

	@Test
	public void logInDialogRefusesAWrongPasswordAndLogsInWithTheRightOne() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.main_wuye_btn).performClick();
		// The dialog is taken as the newest one shown, so the click above must be the one that
		// opens it.
		final Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.user_phone)).setText("13800000001");
		((EditText) dialog.findViewById(R.id.user_pwd)).setText("000000");
		dialog.findViewById(R.id.login_btn).performClick();
		untilToast("手机号码或密码错误");
		// A refused login must leave no user on the application.
		assertNull(app().user);

		((EditText) dialog.findViewById(R.id.user_pwd)).setText("123456");
		dialog.findViewById(R.id.login_btn).performClick();
		// A good login closes the dialog, and the user checked next must be set by then.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return !dialog.isShowing();
			}
		});
		assertEquals("张三", app().user.name);
		assertEquals(1, app().user.id);

		// The link is clicked on the dialog that was closed above, and the reset screen must still
		// open from it.
		dialog.findViewById(R.id.forget_pwd).performClick();
		follow(home, ForgetPwdActivity.class);
	}

	@Test
	public void resetPasswordChecksTheFormSendsTheCodeAndResets() throws Exception {
		final ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		EditText phone = reset.findViewById(R.id.user_phone);
		EditText pwd = reset.findViewById(R.id.user_pwd);
		EditText pwds = reset.findViewById(R.id.user_pwds);
		EditText code = reset.findViewById(R.id.yanzheng);
		phone.setText("13800000001");
		pwd.setText("abcdef");
		pwds.setText("abcdef");
		// Submitting before any code was sent gets the same refusal as the first form row below,
		// where the number differs from the one the code went to.
		reset.findViewById(R.id.register_btn).performClick();
		untilToast("请输入正确的手机号码");
		phone.setText("");
		reset.findViewById(R.id.yanzheng_btn).performClick();
		untilToast("请输入手机号码");
		// After a refused send, the code button must stay clickable so the user can try again.
		assertTrue(reset.findViewById(R.id.yanzheng_btn).isClickable());
		phone.setText("1380000");
		reset.findViewById(R.id.yanzheng_btn).performClick();
		untilToast("手机号码格式不正确");
		assertTrue(reset.findViewById(R.id.yanzheng_btn).isClickable());
		reset.findViewById(R.id.register_btn).performClick();
		untilToast("请输入格式正确的手机号码.");

		phone.setText("13800000001");
		reset.findViewById(R.id.yanzheng_btn).performClick();
		untilToast("发送成功");
		// The backend records each text as "phone: text", with the code the app sent. The six
		// digits are read back from that text to fill the form.
		String message = backend.messages.get(0);
		assertTrue(message, message.matches("13800000001: 您的验证码是\\d{6},.*"));
		String sent = message.replaceAll(".*验证码是(\\d{6}).*", "$1");

		// Each row holds the phone, password, repeated password, code and expected toast, and the
		// rows run in order. "12345" is too short at five characters, and "abcdeg" differs from
		// "abcdef". The wrong code is 000000, or 111111 when the sent code is 000000, so it never
		// equals the real one. Only the last row succeeds, and it finishes the screen.
		String[][] form = { { "13800000002", "abcdef", "abcdef", sent, "请输入正确的手机号码" },
				{ "13800000001", "", "", "", "请输入密码" }, { "13800000001", "12345", "12345", "", "密码过短..请重新设置" },
				{ "13800000001", "abcdef", "abcdeg", "", "密码输入不一致" },
				{ "13800000001", "abcdef", "abcdef", "000000".equals(sent) ? "111111" : "000000", "验证码不正确" },
				{ "13800000001", "abcdef", "abcdef", sent, "密码重置成功！" } };
		for (String[] row : form) {
			phone.setText(row[0]);
			pwd.setText(row[1]);
			pwds.setText(row[2]);
			code.setText(row[3]);
			reset.findViewById(R.id.register_btn).performClick();
			untilToast(row[4]);
		}
		assertTrue(reset.isFinishing());
		// The reset changed the backend's user: abcdef now logs in with status 1 and 123456 gets
		// status 0, while the other user keeps its password. A reset for a number with no user is
		// refused.
		assertEquals(1, new BLUserService().doLogin("13800000001", "abcdef").status);
		assertEquals(0, new BLUserService().doLogin("13800000001", "123456").status);
		assertEquals(1, new BLUserService().doLogin("13800000002", "654321").status);
		assertFalse(new BLUserService().doResetPwd("13900000009", "abcdef"));

		// With the server stopped, the send on the new screen fails with the network toast, and
		// the code button must become clickable again afterwards.
		backend.stop();
		final ForgetPwdActivity offline = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		((EditText) offline.findViewById(R.id.user_phone)).setText("13800000001");
		offline.findViewById(R.id.yanzheng_btn).performClick();
		untilToast("网络连接失败,请检查网络");
		until(new Callable<Boolean>() {
			public Boolean call() {
				return offline.findViewById(R.id.yanzheng_btn).isClickable();
			}
		});
	}
}
