/*
 * Holds the site, key and aid values that the logging code reads to sign requests and tag them
 * with the aid.
 */
package com.jalralio.CommonData;

public class InitDataInfo {
	
	private String data_site;
	private String data_key;
	private String aid;
	
	
	public String getDataSite() {
		return data_site;
	}
	public void setDataSite(String data_site) {
		this.data_site = data_site;
	}
	
	public String getDataKey() {
		return data_key;
	}
	public void setDataKey(String data_key) {
		this.data_key = data_key;
	}
	
	
	public void setAid(String aid) {
		this.aid = aid;
	}
	
	/**
	 * 请求时使用的aid（去掉"A"）
	 */
	public String getAid() {
		// Removes every uppercase "A", so "A123" becomes "123"; this throws NullPointerException
		// if setAid was never called.
		return aid.replace("A", "");
	}
	
	
	
}
