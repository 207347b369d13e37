/*
 * Holds a title, publication date and content, all as strings, read only through getters.
 */
package com.mivinia.entities;

//重要提示实体类
public class zyts {
	private String title;
	private String pubDate;
	private String content;
	public String getTitle() {
		return title;
	}
	public String getPubDate() {
		return pubDate;
	}
	public String getContent() {
		return content;
	}
}
