/*
 * Serializable advertisement record whose fields, even addtime and hits, are all held as Strings.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLAdvertisement implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String content;
	public String pic;
	public String title;
	public String redirecturl;
	public String cid;
	public String addtime;
	public String hits;
}
