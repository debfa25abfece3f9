/*
 * A screen with only a title bar and back button; it supplies the title shown.
 */
package com.selvotix.blive.activity;

/**
 * 联盟商家
 */
public class AllianceBusinessActivity extends TitledScreenActivity {

	public AllianceBusinessActivity() {
		super("联盟商家");
	}
}
