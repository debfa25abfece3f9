/*
 * User record with name, tel, pwd, email and card_id, housing fields cid, build_id and
 * house_number, int credits and checkin, and status, msg and info strings.
 */
package com.selvotix.blive.bean;

public class BLUser {
	public String name;
	public String nickname;
	public String tel;
	public String pwd;
	public String email;
	public String card_id;
	public int id;
	public String msg;
	public String avatar;
	public int peroperty;
	public String info;
	public int status;
	public int cid;
	public String address;
	public String build_name;
	public String comm_name;
	public String house_number;
	public int build_id;
	public int credits;
	public String kuandai;
	public String dianshi;
	public String tvEndDate;
	public String kdEndDate;
	public int checkin;
	
}
