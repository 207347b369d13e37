/*
 * Holds one search result's title and content strings, read only through getters.
 */
package com.mivinia.entities;

//搜索结果实体类
public class ssjg {
	private String title;
	private String content;
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
}
