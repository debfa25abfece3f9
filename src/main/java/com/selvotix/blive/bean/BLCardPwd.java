/*
 * Serializable card number, password and expiry date, each a String; BLOrderDetailInfo lists these
 * in CardPasswords.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;

public class BLCardPwd  implements Serializable{
	private static final long serialVersionUID = 1L;
	public String CardNo;
	public String CardPassword;
	public String ExpireDate;
}
