/*
 * Cart lines for one store_id, with an amount held as a double.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLBusinessOrder {
	public List<BLShopCarCase> goodlist;
	public int store_id;
	public double amount;
}
