/*
 * Stand-in for the Alipay payment SDK (a billing service, not rebuilt here): it takes no money and
 * answers the handler, as the SDK does, with an unpaid result. Only a test's own call of setResult
 * gives another answer.
 */
package com.alipay.android.msp;

import android.app.Activity;
import android.os.Handler;

import com.zthdev.bean.ZDevAlipayBean;

public class AlipayUtils {
	public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
	private static String result = UNPAID;

	/** For tests: the answer that the following payments get. */
	public static void setResult(String answer) {
		result = answer;
	}

	public static void doPay(ZDevAlipayBean bean, Activity activity, Handler handler) {
		handler.obtainMessage(1, result).sendToTarget();
	}
}
