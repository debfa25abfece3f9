/*
 * Business listing with contact and location; latitude and longitude are Strings, while isopen and
 * distance are ints.
 */
package com.selvotix.blive.bean;

public class BLBusiness {
	public String id;
	public String catid;
	public String title;
	public String logo;
	public String address;	
	public String tel;
	public String latitude;
	public String longitude;
	public String siteurl;	
	public String summary;
	public String name;
	public int isopen;	
	public int distance;
}
