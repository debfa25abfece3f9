/*
 * Serializable BaoXiu record with type, summary, status, weixiu name and tel, several times and a
 * comment; rate is its only int field, and every other field is a String.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLBaoXiuDan  implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String type_id;
	public String type_text;
	public String summary;
	public String weixiu_name;
	public String weixiu_tel;
	public String thumb;
	public String comment;
	public String status;
	public String accept_time;
	public String order_no;
	public String comment_time;
	public int rate;
	public String weixiu_time;
}
