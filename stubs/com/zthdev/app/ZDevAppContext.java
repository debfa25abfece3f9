/*
 * Stand-in for the zthdev framework (not served by any registry): the Application that keeps itself
 * for getInstance() and holds the Alipay keys once they are fetched.
 */
package com.zthdev.app;

import android.app.Application;

public class ZDevAppContext extends Application {
	private static ZDevAppContext instance;
	public AlipayKeys alipayKeys;

	public static ZDevAppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** The merchant keys that the backend gives out for Alipay payments. */
	public static class AlipayKeys {
		public String partner;
		public String seller;
		public String private_key;
	}
}
