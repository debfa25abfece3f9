/*
 * Serializable goods item; price, market_price, buys and stocks are Strings, so they must be
 * parsed before any arithmetic.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLGoods implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String business_id;
	public String thumb;
	public String title;
	public String summary;
	public String buys;
	public String price;
	public String market_price;
	public String stocks;
	public String content;
	public String tel;
	public String store_name;
}
