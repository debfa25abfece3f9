/*
 * List form of BLPropertyDetails, carrying every field except content.
 */
package com.selvotix.blive.bean;

public class BLPropertyInform {
	public String id;
	public String title;
	public String summary;
	public String thumb;
	public String cid;
	public String published;
}
