/*
 * Manages one floating orange circle with a short text label, shown over the current activity's
 * content. init builds the view and stores the click callback without showing anything. addBuoy
 * attaches the view to the activity's content frame and removeBuoy detaches it, so init must run
 * before either has any effect. One instance exists per activity, and onDestroy removes the view
 * and clears every reference, including the shared instance.
 */
package com.jalralio.sdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalralio.sdk.callback.FloastCallBack;
import com.jalralio.sdk.utils.DeviceUtils;

/**
 * 悬浮球(单例)：init准备，addBuoy显示在游戏界面上，点击回调
 */
public class Buoy {

    private static Buoy instance;

    private Activity activity;
    private FloastCallBack callBack;
    private TextView buoyView;

    private Buoy(Activity activity) {
        this.activity = activity;
    }

    public static Buoy getInstance(Activity activity) {
        // A different activity gets a fresh instance, so a view that init built for the old
        // activity is not reused.
        if (instance == null || instance.activity != activity) {
            instance = new Buoy(activity);
        }
        return instance;
    }

    //初始化悬浮球(不显示)
    public void init(FloastCallBack callBack) {
        this.callBack = callBack;
        // Makes the circle 48 dp square, converted to pixels for the current screen.
        int size = DeviceUtils.dip2px(activity, 48);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.rgb(255, 136, 0));
        buoyView = new TextView(activity);
        buoyView.setBackground(bg);
        buoyView.setText("中心");
        buoyView.setTextColor(Color.WHITE);
        buoyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        // Places the circle 80 dp down from the top-left corner of the content frame.
        params.topMargin = DeviceUtils.dip2px(activity, 80);
        buoyView.setLayoutParams(params);
        buoyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onClick();
            }
        });
    }

    //显示悬浮球，未初始化时不处理
    public void addBuoy() {
        // A second add while the view is already attached is skipped, since adding a view that
        // already has a parent throws.
        if (buoyView == null || buoyView.getParent() != null) {
            return;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(buoyView);
    }

    //隐藏悬浮球
    public void removeBuoy() {
        if (buoyView != null && buoyView.getParent() != null) {
            ((ViewGroup) buoyView.getParent()).removeView(buoyView);
        }
    }

    public void onDestroy() {
        removeBuoy();
        buoyView = null;
        callBack = null;
        activity = null;
        instance = null;
    }
}
