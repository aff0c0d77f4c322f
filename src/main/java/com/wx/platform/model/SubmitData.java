/*
 * Data holder for a role report: an int typeId plus strings for the role and zone, each set
 * without checks. Only typeId, roleId, roleName, roleLevel, zoneId and onLineTime have getters.
 * zoneName, vip, partyName and createRoleTime can only be set, and they show up only in toString.
 */
package com.wx.platform.model;

/**
 * Role data reported by the game. typeId 0 = enter server (login log), 1 = create role, 2 = level up.
 */
public class SubmitData {

	/**
	 * An int left unset is 0, which the class comment counts as entering the server.
	 */
	private int typeId;
	private String roleId;
	private String roleName;
	/**
	 * Kept as text, so no numeric range is checked.
	 */
	private String roleLevel;
	private String zoneId;
	private String zoneName;
	private String vip;
	private String partyName;
	private String createRoleTime;
	private String onLineTime;

	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getZoneId() {
		return zoneId;
	}
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setCreateRoleTime(String createRoleTime) {
		this.createRoleTime = createRoleTime;
	}

	public String getOnLineTime() {
		return onLineTime;
	}
	public void setOnLineTime(String onLineTime) {
		this.onLineTime = onLineTime;
	}

	@Override
	public String toString() {
		// String concatenation prints each unset field as the word null.
		return "SubmitData{typeId=" + typeId + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", vip=" + vip + ", partyName=" + partyName + ", createRoleTime=" + createRoleTime + ", onLineTime=" + onLineTime + "}";
	}
}
