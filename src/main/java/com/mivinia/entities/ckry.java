/*
 * Plain holder for three strings that the constructor sets, each with its own getter and setter
 * and no checks or defaults.
 */
package com.mivinia.entities;

//操作员实体类
public class ckry {
	private String swjg_dm;
	private String ckh;
	private String czry_dm;
	/**
	 * Takes the values as given and stores them unchanged, so null or empty input is kept and
	 * returned by the getters.
	 */
	public ckry(String swjg_dm,String ckh,String czry_dm){
		this.swjg_dm = swjg_dm;
		this.ckh = ckh;
		this.czry_dm = czry_dm;
	}
	public String getSwjg_dm() {
		return swjg_dm;
	}
	public void setSwjg_dm(String swjg_dm) {
		this.swjg_dm = swjg_dm;
	}
	public String getCkh() {
		return ckh;
	}
	public void setCkh(String ckh) {
		this.ckh = ckh;
	}
	public String getCzry_dm() {
		return czry_dm;
	}
	public void setCzry_dm(String czry_dm) {
		this.czry_dm = czry_dm;
	}

}
