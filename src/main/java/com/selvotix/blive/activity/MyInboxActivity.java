/*
 * A screen with only a title bar and back button; it supplies the title shown.
 */
package com.selvotix.blive.activity;

/**
 * 我的快递箱
 */
public class MyInboxActivity extends TitledScreenActivity {

	public MyInboxActivity() {
		super("我的快递箱");
	}
}
