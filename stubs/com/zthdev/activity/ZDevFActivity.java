/*
 * Stand-in for the zthdev framework (not served by any registry): the FragmentActivity twin of
 * ZDevActivity, with the same layout, binding and init order.
 */
package com.zthdev.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class ZDevFActivity extends FragmentActivity {

	public abstract int initLayoutView();

	public abstract void initData();

	public abstract void initViewListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initLayoutView());
		ZDevActivity.bindViews(this, getWindow().getDecorView());
		initData();
		initViewListener();
	}
}
