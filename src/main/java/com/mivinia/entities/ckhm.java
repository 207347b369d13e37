/*
 * Holds an office code, an office name and a list of ckry entries; getCk_rys returns that same
 * list object, not a copy.
 */
package com.mivinia.entities;

import java.util.List;

//窗口号码实体类：税务机关及其窗口操作员
public class ckhm {
	private String swjg_dm;
	private String swjg_mc;
	private List<ckry> ck_rys;
	public String getSwjg_dm() {
		return swjg_dm;
	}
	public String getSwjg_mc() {
		return swjg_mc;
	}
	public List<ckry> getCk_rys() {
		return ck_rys;
	}
}
