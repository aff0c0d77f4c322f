/*
 * Mutable holder of one channel's settings, with a plain getter and setter per field and no
 * checks. WXHelper.getInitParam sets platform id "p8" and an empty server id, and copies the
 * play800_site value into both appId and gameId.
 */
package com.wx.platform.model;

import android.content.Context;

/**
 * Channel settings, built from the manifest meta-data by WXHelper.getInitParam.
 */
public class WXSetting {

	private String appId;
	private String appKey;
	/**
	 * Holds the Context it is given, so an Activity stored here stays referenced as long as this
	 * object does.
	 */
	private Context ctx;
	private String platformId;
	private String cpId;
	private String gameId;
	private String serverId;
	/**
	 * Filled from the play800_cid meta-data.
	 */
	private String cid;

	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public Context getCtx() {
		return ctx;
	}
	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public String getPlatformId() {
		return platformId;
	}
	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	public String getCpId() {
		return cpId;
	}
	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public String getGameId() {
		return gameId;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
}
