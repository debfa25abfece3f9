/*
 * Property record with area and property_fee as doubles; discount starts at 1.00 when no other
 * value is set.
 */
package com.selvotix.blive.bean;

public class BLMyProperty {
	public int cid;
	public String comm_name;
	public String build_name;
	public String house_number;
	public String fee_enddate;
	public int build_id;
	public double area;
	public double property_fee;
	public double discount = 1.00;
}
