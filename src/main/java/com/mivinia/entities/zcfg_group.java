/*
 * Holds a single groupname string, read only through its getter; nothing here sets it.
 */
package com.mivinia.entities;

//政策法规分组实体类
public class zcfg_group {
	private String groupname;
	public String getGroupname() {
		return groupname;
	}
}
