/*
 * Mutable holder for one player's account and in-game role details, each kept as an unparsed
 * String. Setters store values as given, with no checks or conversion, and getters return them
 * unchanged. Any field that was never set reads back as null. Values that look numeric, such as
 * level or gold, must therefore be parsed by whoever reads them.
 */
package com.jalralio.CommonData;

public class LoginInfo {

	private String ext;
	private String ext_1;
	private String level;
	private String roleid;
	private String rolename;
	private String sid;
	private String onlinetime;
	private String uid;
	private String username;
	private String gold;

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setExt_1(String ext_1) {
		this.ext_1 = ext_1;
	}

	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}

	public String getRoleid() {
		return roleid;
	}
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}
	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getOnlinetime() {
		return onlinetime;
	}
	public void setOnlinetime(String onlinetime) {
		this.onlinetime = onlinetime;
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	public String getGold() {
		return gold;
	}
}
