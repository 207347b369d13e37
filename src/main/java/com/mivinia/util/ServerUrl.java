/*
 * Reads sxt.server on every call, so tests can repoint requests between them.
 */
package com.mivinia.util;

//服务器地址设置：默认为程序原有的地址，系统属性sxt.server可另行指定
public class ServerUrl {
	public static final String DEFAULT = "http://203.0.113.1";

	public static String get() {
		return System.getProperty("sxt.server", DEFAULT);
	}
}
