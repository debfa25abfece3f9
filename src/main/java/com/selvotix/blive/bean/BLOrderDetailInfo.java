/*
 * Serializable order detail record with 46 String fields covering item, cost, recharge, buyer and
 * supplier data, plus IsBatch and a CardPasswords list.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;
import java.util.List;

public class BLOrderDetailInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String IdFrontImage;
	public String TplId;
	public String IdAddress;
	public String OperateTime;
	public String ItemNum;
	public String ClassType;
	/**
	 * OrderCost, ItemCost, SaleAmount, OrderProfit and ActPrice are all Strings, so amounts must
	 * be parsed before arithmetic.
	 */
	public String OrderCost;
	public String OpenBank;
	public String SupQq;
	public String BuyerRemark;
	public String OrderTime;
	public String PreStore;
	public String Remark;
	public String SupContactUser;
	public String CustomerName;
	public String OuterTid;
	public String RechargeAccount;
	public String IdNo;
	public String PayState;
	public String SimCardId;
	public String UserCode;
	public String ItemId;
	public String BillId;
	public String IdBackImage;
	public String GameServer;
	public String MobileNo;
	public String GameArea;
	public String BattleAccount;
	public String ItemCost;
	public String CardNo;
	public String SupNickName;
	public String MinConsume;
	public String SupId;
	public String PackageName;
	public String ItemName;
	public String SaleAmount;
	public String SupMobile;
	public String OrderProfit;
	public String Purchaser;
	public String RechargeState;
	public String CustomerTel;
	public String BuyerAddress;
	public String ReceiveMobile;
	public String ExtPay;
	public String BuyerTel;
	public String ActPrice;
	/**
	 * IsBatch is the only numeric field, a long; every other scalar here is a String.
	 */
	public long IsBatch;
	/**
	 * Card number, password and expiry entries, each a BLCardPwd.
	 */
	public List<BLCardPwd> CardPasswords;
}
