/*
 * Holds a childname and cid pair, read only through getters; nothing here sets them.
 */
package com.mivinia.entities;

//办税指南子项实体类
public class bszn_child {
	private String childname;
	private String cid;
	public String getChildname() {
		return childname;
	}
	public String getCid() {
		return cid;
	}
}
