/*
 * Holds a single groupname string, read only through its getter; nothing here sets it.
 */
package com.mivinia.entities;

//办税指南分组实体类
public class bszn_group {
	private String groupname;
	public String getGroupname() {
		return groupname;
	}
}
