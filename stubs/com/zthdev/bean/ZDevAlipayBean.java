/*
 * Stand-in for the zthdev framework (not served by any registry): the order that is handed to Alipay.
 */
package com.zthdev.bean;

public class ZDevAlipayBean {
	public String out_trade_no;
	public String subject;
	public String body;
	public String total_fee;
	public String notify_url;
	public String return_url;
}
