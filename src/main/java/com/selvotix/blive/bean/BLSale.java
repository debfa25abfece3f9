/*
 * Record linking coupons_id, business_id and userid, with coupon title, store name, validity date
 * and remark.
 */
package com.selvotix.blive.bean;

public class BLSale {
	public String id;
	public String business_id;
	public String thumb;
	public String coupons_title;
	public String store_name;
	public String validity_date;
	public String addtime;
	public String remark;
	public String coupons_id;
	public String userid;
}
