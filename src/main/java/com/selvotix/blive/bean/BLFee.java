/*
 * Fee payment record with trade_no, a pay status code and text, amount and house details, all
 * Strings.
 */
package com.selvotix.blive.bean;

public class BLFee {
	public String trade_no;
	public String operator;
	public String pay_status;
	public String amount;
	public String remark;
	public String fee_name;
	public String pay_status_text;
	public String addtime;
	public String house_number;
	public String comm_name;
}
