/*
 * Serializable address entry whose _child list nests further entries of the same type, forming a
 * tree.
 */
package com.selvotix.blive.bean;

import java.io.Serializable;
import java.util.List;

public class BLAddress implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
	public int pid;
	public int type;
	public List<BLAddress> _child;
}
