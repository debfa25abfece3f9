/*
 * A screen with only a title bar and back button; it supplies the title shown.
 */
package com.selvotix.blive.activity;

/**
 * 投诉报修
 */
public class ComplaintRepairsActivity extends TitledScreenActivity {

	public ComplaintRepairsActivity() {
		super("投诉报修");
	}
}
