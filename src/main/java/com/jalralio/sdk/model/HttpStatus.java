/*
 * Built by PRequest from a failed response. When the server sends no data object, PRequest inserts
 * one with errorcode -1 first, so getData is non-null on that path.
 */
package com.jalralio.sdk.model;

/**
 * 请求失败时的返回：{"result":1,"data":{"errorcode":..,"msg":..}}
 */
public class HttpStatus {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int errorcode;
        private String msg;

        public int getErrorcode() {
            return errorcode;
        }

        public String getMsg() {
            return msg;
        }
    }
}
