/*
 * Named entry with an id that holds a list of BLHouseNumber; BLHouseArea keeps these in
 * build_list.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class BLFloor {
	public String name;
	public int id;
	public List<BLHouseNumber> house_list;
}
