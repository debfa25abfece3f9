/*
 * A recharge item lookup that never throws: a network or parse failure comes back as a fresh reply
 * carrying the exception message in ErrMsg.
 */
package com.selvotix.blive.net.service;

import com.selvotix.blive.bean.BLMobileGetItemListResponse;
import com.zthdev.exception.NetConnectErrorException;

/**
 * 充值接口
 */
public class BlAPIServices extends BLBaseService {

	/** 手机号mobile可充面值amount的商品; 联网失败时答复无错误码, IsError()为true */
	public BLMobileGetItemListResponse GetMobileItems(String mobile, String amount) {
		try {
			return post("/mobile/items", BLMobileGetItemListResponse.class, "mobile", mobile, "amount", amount);
		} catch (NetConnectErrorException e) {
			// The failure reply has only ErrMsg set; all other fields keep their defaults.
			BLMobileGetItemListResponse failed = new BLMobileGetItemListResponse();
			failed.ErrMsg = e.getMessage();
			return failed;
		}
	}
}
