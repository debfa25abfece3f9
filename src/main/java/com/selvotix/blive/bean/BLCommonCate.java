/*
 * Serializable generic category with int id and pid, plus name, sort and value Strings.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLCommonCate  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id;
	public int pid;
	public String name;
	public String sort;
	public String value;	
}
