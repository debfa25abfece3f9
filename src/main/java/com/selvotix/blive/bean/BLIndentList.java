/*
 * One line of a BLIndent order; quantity and price are Strings.
 */
package com.selvotix.blive.bean;

public class BLIndentList {
	public String goods_id;
	public String goods_name;
	public String quantity;
	public String price;
	public String thumb;
}
