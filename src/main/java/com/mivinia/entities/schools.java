/*
 * Holds a title, publication date and content, all as strings, read only through getters.
 */
package com.mivinia.entities;

//纳税人学校实体类
public class schools {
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
