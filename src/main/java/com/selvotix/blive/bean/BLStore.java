/*
 * Store name and telephone string; BLStoreGood holds one alongside coupons and goods.
 */
package com.selvotix.blive.bean;

public class BLStore {
	public String tel;
	public String name;
}
