/*
 * Holds the init parameters. PRequest reads site and key for every request: site is sent in the
 * query and hashed together with the time and the key into the sign, so the key itself never
 * appears in the URL.
 */
package com.jalralio.sdk.model;

/**
 * 初始化参数
 */
public class InitInfo {

    private String site;
    private String key;
    private String aid;
    private String cid;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
