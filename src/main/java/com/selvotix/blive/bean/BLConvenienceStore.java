/*
 * Store listing with address, phone, String coordinates and content text.
 */
package com.selvotix.blive.bean;

public class BLConvenienceStore {
	public String id;
	public String catid;
	public String title;
	public String address;
	public String tel;
	public String latitude;
	public String longitude;
	public String content;
}
