/*
 * Leaf of the BLHouseArea tree: one house_number string with its id.
 */
package com.selvotix.blive.bean;

public class BLHouseNumber {
	public String house_number;
	public int id;
}
