/*
 * Gson target for one response that carries banner data and floating-ball data. Flags and the
 * display time are kept as text, so callers compare or parse them themselves.
 */
package com.jalralio.sdk.model;

import java.util.List;

/**
 * 公告和悬浮球数据
 */
public class DialogNoticeData {

    public NoticeData notice_data;
    public DialogData dialog_data;

    //公告
    public static class NoticeData {
        public String isShow;   //"1"显示
        public String data;     //公告内容
        public String url;      //跳转url
        public String time;     //显示时间
    }

    //悬浮球
    public static class DialogData {
        public String iconshow; //"yes"显示
        /**
         * Stays null when the response omits it, because Gson leaves missing fields unset.
         */
        public List<Iconinfo> iconinfo;

        public static class Iconinfo {
            public String pic;
            public String link;
            public String type; //"none"打开链接，"hidden"隐藏悬浮球
        }
    }
}
