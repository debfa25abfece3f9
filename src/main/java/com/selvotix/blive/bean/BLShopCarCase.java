/*
 * One cart line sent in BLBusinessOrder: goods_id, title, quantity and a double price.
 */
package com.selvotix.blive.bean;

public class BLShopCarCase {
	public String title;
	public int quantity;
	public double price;
	public int goods_id;
}
