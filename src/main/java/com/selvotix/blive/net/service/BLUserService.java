/*
 * User calls that post the phone number with a password or code and read the reply as BLUser or
 * BLResponseCode.
 */
package com.selvotix.blive.net.service;

import com.selvotix.blive.bean.BLResponseCode;
import com.selvotix.blive.bean.BLUser;
import com.zthdev.exception.NetConnectErrorException;

/**
 * 用户接口: 登录, 重置密码, 短信验证码
 */
public class BLUserService extends BLBaseService {

	/** 登录; status为1时成功, 否则info为原因 */
	public BLUser doLogin(String tel, String pwd) throws NetConnectErrorException {
		// The outcome of the login is in the returned user's status and info; only a network or
		// parse failure throws.
		return post("/user/login", BLUser.class, "tel", tel, "pwd", pwd);
	}

	public boolean doResetPwd(String tel, String pwd) throws NetConnectErrorException {
		BLResponseCode code = post("/user/resetpwd", BLResponseCode.class, "tel", tel, "pwd", pwd);
		// True only when the reply's status equals BLResponseCode.OK.
		return code.status == BLResponseCode.OK;
	}

	/** 发送验证码短信 */
	public BLResponseCode sendMsg(String tel, String code) throws NetConnectErrorException {
		return post("/sms/send", BLResponseCode.class, "tel", tel, "code", code);
	}
}
