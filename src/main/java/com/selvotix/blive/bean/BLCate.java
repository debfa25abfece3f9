/*
 * Category with a name, logo and sort, all held as Strings.
 */
package com.selvotix.blive.bean;

public class BLCate {
	public String id;
	public String cate_name;
	public String logo;
	public String sort;
}
