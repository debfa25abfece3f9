/*
 * Cart row with _ID alongside the goods id; counts starts at 1 for a new instance.
 */
package com.selvotix.blive.bean;

public class BLShopingCarDBCase {
	public int _ID;
	public int id;
	public String title;
	public String thumb;
	public double price;
	public int counts = 1;
	public int business_id;
	public String business_name;
	public int userid;	
}
