/*
 * A screen with only a title bar and back button; it supplies the title shown.
 */
package com.selvotix.blive.activity;

/**
 * 便民服务
 */
public class CommunicationServiceActivity extends TitledScreenActivity {

	public CommunicationServiceActivity() {
		super("便民服务");
	}
}
