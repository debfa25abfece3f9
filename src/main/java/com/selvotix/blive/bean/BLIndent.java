/*
 * Order record with receiver, payment, status, store and shipping details, all Strings, plus its
 * line items as BLIndentList entries in goodlist.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLIndent {
	public String id;
	public String order_sn;
	public String receiver;
	public String address;
	public String mobile;
	public String pay_type;
	public String amount;
	public String status;
	public String userid;
	public String remark;
	public String store_id;
	public String store_name;
	public String addtime;
	public String express_company;
	public String express_number;
	public String serial_no;
	public List<BLIndentList> goodlist;
}
