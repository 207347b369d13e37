/*
 * Holds a childname and cid pair, read only through getters; nothing here sets them.
 */
package com.mivinia.entities;

//政策法规子项实体类
public class zcfg_child {
	private String childname;
	private String cid;
	public String getChildname() {
		return childname;
	}
	public String getCid() {
		return cid;
	}
}
