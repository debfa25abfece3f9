/*
 * Progress entry with time and text strings and an int status.
 */
package com.selvotix.blive.bean;

public class BLProgress {
	public String time;
	public String text;
	public int status;
}
