/*
 * Full article with content; BLPropertyInform carries the same fields except content.
 */
package com.selvotix.blive.bean;

public class BLPropertyDetails {
	public String id;
	public String title;
	public String summary;
	public String content;
	public String thumb;
	public String cid;
	public String published;
}
