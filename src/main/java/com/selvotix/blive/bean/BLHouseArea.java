/*
 * Top of a three-level tree: the area, then BLFloor entries in build_list, then BLHouseNumber
 * entries.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLHouseArea {
	public int id;
	public String title;
	public String logo;
	public String address;
	public String longitude;
	public String latitude;
	public List<BLFloor> build_list;
}
