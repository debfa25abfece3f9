/*
 * Response with an int status, where the FAIL and OK constants are 0 and 1, plus message strings.
 */
package com.selvotix.blive.bean;

public class BLResponseCode {
	public final static int FAIL = 0;
	public final static int OK = 1;
	public int status;
	public String avatar;
	public String msg;
	public String info;
}
