/*
 * Fetches advertisements by posting cid and num to /ad/list and reading a JSON array of
 * BLAdvertisement.
 */
package com.selvotix.blive.net.service;

import com.google.gson.reflect.TypeToken;
import com.selvotix.blive.bean.BLAdvertisement;
import com.zthdev.exception.NetConnectErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告接口
 */
public class BLAdvertisementService extends BLBaseService {

	/** 分类cid的广告, 至多num条 */
	public List<BLAdvertisement> doAdvertisement(int cid, int num) throws NetConnectErrorException {
		// The anonymous TypeToken keeps the element type, so Gson builds BLAdvertisement objects
		// rather than generic maps.
		return post("/ad/list", new TypeToken<ArrayList<BLAdvertisement>>() {
		}.getType(), "cid", cid, "num", num);
	}
}
