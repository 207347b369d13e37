/*
 * An Application subclass that keeps the logged-in user name in memory. The name is null until
 * setUsr is called.
 */
package com.example.sxt;

import com.baidu.frontia.FrontiaApplication;

public class LoginState extends FrontiaApplication {
	private String usr = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	public String getUsr() {
		return usr;
	}

	public void setUsr(String usr) {
		this.usr = usr;
	}
}
