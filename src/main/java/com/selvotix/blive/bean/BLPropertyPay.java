/*
 * Payment data with cid, build_id, userid, house_number, fee_name, an int mount and a double
 * amount.
 */
package com.selvotix.blive.bean;

public class BLPropertyPay {
	public int cid;
	public int build_id;
	public int userid;
	public String house_number;
	public String fee_name;
	public int mount;
	public double amount;
	public String car_number;
	public String remark;
}
