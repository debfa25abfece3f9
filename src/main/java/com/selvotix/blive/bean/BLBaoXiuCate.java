/*
 * Serializable category entry; its fields match BLCommonCate exactly, with sort and value kept as
 * Strings.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLBaoXiuCate  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id;
	public int pid;
	public String name;
	public String sort;
	public String value;	
}
