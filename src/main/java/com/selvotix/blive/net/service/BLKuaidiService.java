/*
 * Parcel calls. The waiting count is read from the count field of a JSON object reply, and the
 * sent list is read as a JSON array of BLMyEMS.
 */
package com.selvotix.blive.net.service;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selvotix.blive.bean.BLMyEMS;
import com.zthdev.exception.NetConnectErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递接口
 */
public class BLKuaidiService extends BLBaseService {

	/** 在物管中心等待领取的快递件数 */
	public int doGetInboxRemind(int userid) throws NetConnectErrorException {
		// A reply such as {"count": 2} makes this return 2.
		JsonObject answer = post("/express/remind", JsonObject.class, "userid", userid);
		return answer.get("count").getAsInt();
	}

	/** 我的寄件 */
	public List<BLMyEMS> doGetSendList(int userid) throws NetConnectErrorException {
		return post("/express/sent", new TypeToken<ArrayList<BLMyEMS>>() {
		}.getType(), "userid", userid);
	}
}
