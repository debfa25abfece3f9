/*
 * Checkout data with receiver, address, mobile and userid, plus BLBusinessOrder entries, each tied
 * to a store_id.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLShoppingCarOrder {
	public String address;
	public String receiver;
	public String mobile;
	public List<BLBusinessOrder> businessOrderList;
	public int userid;
}
