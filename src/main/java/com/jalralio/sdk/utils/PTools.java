/*
 * Static helpers for the SDK's screens that keep no state. They look up resources by name in the
 * host package, build the SDK's untitled dialog, read manifest meta-data, and post toasts from any
 * thread. They also check email and mobile-number input and draw a view into a bitmap that can be
 * saved as a PNG in the shared Pictures folder. getThisDialog depends on getResId, so a style or
 * layout name that is not found gives id 0.
 */
package com.jalralio.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.jalralio.sdk.base.PBaseDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 工具类：资源查找、弹窗、提示、校验、截图保存
 */
public final class PTools {

    private PTools() {
    }

    /**
     * 按名字查找资源id，找不到返回0
     */
    public static int getResId(Context context, String type, String name) {
        // The lookup uses the host app's package name, so the resource must be merged into the
        // app; a name that is not found gives 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 创建(不显示)无标题的SDK弹窗，内容为指定布局
     */
    public static PBaseDialog getThisDialog(Activity activity, String layoutName) {
        PBaseDialog dialog = new PBaseDialog(activity, getResId(activity, "style", "p_dialog"));
        // Must come before setContentView, because Android refuses window feature requests once
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getResId(activity, "layout", layoutName));
        // The back key does not close the dialog, so callers must dismiss it themselves.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 清单文件里的meta-data
     */
    public static Bundle getMetaDataBundle(Context context) {
        try {
            // metaData is null when the manifest declares none, so callers get null both then and
            // when the package is not found.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 吐司提示，可在任意线程调用
     */
    public static void showToast(final Context context, final String msg) {
        if (context == null || msg == null) {
            return;
        }
        // A Toast needs a thread with a Looper, so calls made off the main thread are posted to
        // the main looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 是否是邮箱
     */
    public static boolean checkMailBox(String s) {
        // One or more ".label" parts must follow the host after @, so input with no dot after the
        // @ fails; a null input returns false.
        return s != null && s.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * 是否是手机号，如13812345678
     */
    public static boolean checkPhoneNumber(String s) {
        // Accepts exactly eleven digits: a 1, then 3 to 9, then nine more. Spaces or a +86 prefix
        // make it fail.
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 把控件画成图片
     */
    public static Bitmap createViewBitMap(View view) {
        // A view that has never been laid out has zero size, so it is first measured with no
        // limits and laid out at the origin.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 图片存入相册目录(Pictures/fileName.png)，失败返回false
     */
    public static boolean saveBitmap(Context context, String fileName, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            // The mkdirs result is not checked; if the folder cannot be made, opening the stream
            // throws and the method returns false.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, fileName + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            //通知相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 应用的versionCode
     */
    public static int getVersionCode(Activity activity) {
        try {
            // Any failure to read the package info, including an unknown package, gives 0.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
