/*
 * Serializable coupon summary that declares no serialVersionUID, so Java computes one from the
 * class shape.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLCoupon implements Serializable{
	public String id;
	public String thumb;
	public String title;
	public String summary;
	public String receives;
	public String validity_date;
}
