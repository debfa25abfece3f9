/*
 * Record with customer, build_id and house_number, express company and number, and status and type
 * codes, all Strings.
 */
package com.selvotix.blive.bean;

public class BLMyEMS {
	public String id;
	public String cid;
	public String customer;
	public String build_id;
	public String house_number;
	public String status;
	public String express_company;
	public String express_number;
	public String box_type;
	public String express_type;
	public String remark;
	public String addtime;	
}
