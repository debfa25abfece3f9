/*
 * Stand-in for the umeng analytics SDK (not served by any registry): an analytics service is not
 * rebuilt here, so these calls report nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/**
	 * Empty here, unlike umeng's SDK, which records the session for its analytics.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
