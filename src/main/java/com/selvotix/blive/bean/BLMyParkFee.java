/*
 * Parking fee for a car and carport, with park_fee and discount as doubles.
 */
package com.selvotix.blive.bean;

public class BLMyParkFee {
	public int cid;
	public String car_number;
	public String carport_number;
	public double park_fee;
	public double discount;
	public String fee_enddate;
}
