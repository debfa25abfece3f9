package com.selvotix.blive.bean;

import java.io.Serializable;

public abstract class BLRespsone implements Serializable
{
	/**
	 * Package-private here, yet still used as the serial version ID.
	 */
	static final long serialVersionUID = 1L;
	public String ErrCode;
	public String SubErrCode;
	public String SubErrMsg;
	public String Body;
	public String ErrMsg;
	public String ReqUrl;
	
	// Not an error only when both ErrCode and SubErrCode are present
	public Boolean IsError()
	{
		if (ErrCode != null && ErrCode.length() != 0) {
			if (SubErrCode != null && SubErrCode.length() != 0) {
				return false;
			}
		}
		// Reached when either code is null or empty, e.g. ErrCode "0" with empty SubErrCode.
		return true;
	}
}
