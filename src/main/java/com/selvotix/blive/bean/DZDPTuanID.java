/*
 * Holds a status string, an int count and an id_list of String ids.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class DZDPTuanID {
	
	public int count;
	public List<String> id_list;
	public String status;

}
