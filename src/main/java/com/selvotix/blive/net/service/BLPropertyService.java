/*
 * Fee history for property and parking fees. Both calls go through one helper and differ only in
 * the path.
 */
package com.selvotix.blive.net.service;

import com.google.gson.reflect.TypeToken;
import com.selvotix.blive.bean.BLFee;
import com.zthdev.exception.NetConnectErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业接口: 缴费记录, 没有记录时为null
 */
public class BLPropertyService extends BLBaseService {

	/** 物业费缴费记录 */
	public List<BLFee> doGetFeeQuery(int userid) throws NetConnectErrorException {
		return feeQuery("/property/fee", userid);
	}

	/** 停车费缴费记录 */
	public List<BLFee> doGetCharFeeQuery(int userid) throws NetConnectErrorException {
		return feeQuery("/property/carfee", userid);
	}

	private List<BLFee> feeQuery(String path, int userid) throws NetConnectErrorException {
		List<BLFee> fees = post(path, new TypeToken<ArrayList<BLFee>>() {
		}.getType(), "userid", userid);
		// A missing reply and an empty list both come back as null, so callers test only for null;
		// a list of one record is returned unchanged.
		return fees == null || fees.isEmpty() ? null : fees;
	}
}
