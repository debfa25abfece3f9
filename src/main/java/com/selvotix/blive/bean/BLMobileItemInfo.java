/*
 * Serializable mobile item with region, operator, prices, recharge amount and MobileNo; every
 * field is a String, so InPrice and AdvicePrice need parsing before they can be compared.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLMobileItemInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String ItemId;
	public String ItemName;
	public String Province;
	public String City;
	public String NumberChoice;
	public String Operator;
	public String InPrice;
	public String AdvicePrice;
	public String RechargeAmount;
	public String ReverseFlag;
	public String MobileNo;
}
