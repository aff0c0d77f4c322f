/*
 * Shows a one-line text banner across the top of an activity. When tapped, it passes its url to
 * PSDKHelper.loadUrl. init builds the banner and removes any banner already on screen, but does
 * not show the new one. addNotice attaches it to the content frame of the activity it was built
 * with and starts the hide timer. removeNotice cancels that timer and detaches the banner. Unlike
 * Buoy and AccountPoPuHelper, a single instance serves every activity.
 */
package com.jalralio.sdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.utils.DeviceUtils;

/**
 * 公告栏(单例)：游戏界面顶部滚动显示公告，time秒后自动隐藏，点击打开公告链接
 */
public class Notice {

    private static Notice instance;

    private TextView noticeView;
    private int time;

    /**
     * One shared runnable lets removeNotice cancel exactly the delayed hide that addNotice posted.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            removeNotice();
        }
    };

    private Notice() {
    }

    public static Notice getInstance() {
        if (instance == null) {
            instance = new Notice();
        }
        return instance;
    }

    //初始化公告(不显示)
    public void init(Activity activity, String data, final String url, int time) {
        // Detaches any previous banner first, so re-initialising never leaves two banners on
        // screen or an old hide timer pending.
        removeNotice();
        this.time = time;
        noticeView = new TextView(activity);
        noticeView.setText(data);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        int padding = DeviceUtils.dip2px(activity, 6);
        noticeView.setPadding(padding, padding, padding, padding);
        //跑马灯
        noticeView.setSingleLine(true);
        noticeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever. setSelected(true) is what lets a single-line
        // TextView scroll without having focus.
        noticeView.setMarqueeRepeatLimit(-1);
        noticeView.setSelected(true);
        noticeView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PSDKHelper.getInstance().loadUrl(url);
            }
        });
    }

    //显示公告，time秒后隐藏；未初始化时不处理
    public void addNotice() {
        if (noticeView == null || noticeView.getParent() != null) {
            return;
        }
        // The banner's context is the activity passed to init, so the banner always goes back onto
        // that same activity.
        Activity activity = (Activity) noticeView.getContext();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(noticeView);
        if (time > 0) {
            // Seconds are converted to milliseconds: a time of 5 hides the banner after 5000 ms,
            // while 0 or less keeps it until removeNotice is called.
            noticeView.postDelayed(hideRunnable, time * 1000L);
        }
    }

    //隐藏公告
    public void removeNotice() {
        if (noticeView != null && noticeView.getParent() != null) {
            noticeView.removeCallbacks(hideRunnable);
            ((ViewGroup) noticeView.getParent()).removeView(noticeView);
        }
    }

    public void onDestroy() {
        removeNotice();
        noticeView = null;
        instance = null;
    }
}
