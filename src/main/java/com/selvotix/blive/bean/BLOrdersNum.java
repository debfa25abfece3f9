/*
 * Status code and info text returned with serial_no and trade_no strings.
 */
package com.selvotix.blive.bean;

public class BLOrdersNum {
	public int status;
	public String info;
	public String serial_no;
	public String trade_no;
}
