/*
 * Fetches the merchant keys for payment by posting an empty form to /pay/alipay and parsing the
 * reply into AlipayKeys.
 */
package com.selvotix.blive.net.service;

import com.zthdev.app.ZDevAppContext;
import com.zthdev.exception.NetConnectErrorException;

/**
 * 支付接口
 */
public class BLPayService extends BLBaseService {

	/** 支付宝商户密钥 */
	public ZDevAppContext.AlipayKeys getAlipay() throws NetConnectErrorException {
		return post("/pay/alipay", ZDevAppContext.AlipayKeys.class);
	}
}
