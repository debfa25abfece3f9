/*
 * Recharge entry with title, logo, sort and link, all Strings.
 */
package com.selvotix.blive.bean;

public class BLRecharge {
	public String id;
	public String title;
	public String logo;
	public String sort;
	public String link;
}
