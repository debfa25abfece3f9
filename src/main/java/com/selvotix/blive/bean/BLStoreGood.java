/*
 * Bundles one BLStore with its BLCoupon and BLGoods lists.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLStoreGood {
	public List<BLCoupon> coupons;
	public BLStore store;
	public List<BLGoods> goodlist;
}
