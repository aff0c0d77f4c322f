/*
 * Gson fills status and download_url from the data of checkVersionCode's response.
 */
package com.jalralio.sdk.model;

/**
 * 版本检查：status为1时不需要更新
 */
public class DownLoadAPK {
    public int status;
    public String download_url;
}
