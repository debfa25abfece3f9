/*
 * Response carrying MobileItems, with its error fields and IsError inherited from BLRespsone.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLMobileGetItemListResponse extends BLRespsone{
     public List<BLMobileItemInfo> MobileItems;
}
