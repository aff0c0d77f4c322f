/*
 * Shows two kinds of dialog: a static alert with confirm and close buttons, and a loading dialog
 * whose image spins. showLoadingView builds the dialog and starts an endless animator that rotates
 * the image, and dissmissLoadingView cancels that animator and closes the dialog. Both methods
 * work on the instance fields, so the same instance must make both calls.
 */
package com.jalralio.sdk.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jalralio.sdk.base.PBaseDialog;

/**
 * AlertDialog美化
 */
public class PAlertManager {

    private static PAlertManager manager;
    private ValueAnimator animator;
    private PBaseDialog play800_loading;

    /**
     * 消息提示框-确定和关闭按钮
     */
    public static void showMessageOK(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // The close button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("关闭", null)
                .create()
                .show();
    }

    /**
     * 进度对话框，耗时操作需要显示此对话框，告知用户不要进行其它操作
     */
    public void showLoadingView(Activity activity, String msg) {
        play800_loading = PTools.getThisDialog(activity, "p_loading");
        final ImageView play800_loading_iv = play800_loading.PFindViewById("p_loading_iv");
        //属性动画
        animator = ValueAnimator.ofInt(0, 12);
        // Integer values from 0 to 12 over 960 ms give 80 ms per step, and each step turns the
        // image 30 degrees, so one full turn takes 960 ms in jumps rather than smoothly.
        animator.setDuration(960);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //360 / 12 = 30
                float rotation = Float.parseFloat(animation.getAnimatedValue() + "") * 30;
                play800_loading_iv.setRotation(rotation);
            }
        });
        animator.start();
        play800_loading.show();
    }

    public void dissmissLoadingView() {
        if (animator != null) {
            //终止动画
            animator.cancel();
            animator = null;
        }
        if (play800_loading != null) {
            play800_loading.dismiss();
            // Nulling both fields makes a second call do nothing.
            play800_loading = null;
        }
    }
}
