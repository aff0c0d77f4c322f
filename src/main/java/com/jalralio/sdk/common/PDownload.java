/*
 * Handles app updates in two steps. showNoticeDialog shows a prompt that cannot be cancelled; its
 * only button runs the caller's listener. download writes the APK to a file named update.apk,
 * placed in app-specific external storage or, failing that, in the cache directory, and then opens
 * it with an ACTION_VIEW intent. A failed download is only logged, and no callback tells the
 * caller about it.
 */
package com.jalralio.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalralio.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 版本更新：提示框和下载安装包
 */
public class PDownload {

    private static final String TAG = "PDownload";

    //发现新版本提示框，确定后回调listener
    public void showNoticeDialog(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("请更新到最新版本")
                .setPositiveButton("确定", listener)
                .setCancelable(false)
                .create()
                .show();
    }

    //子线程下载apk，完成后在主线程打开安装界面
    public void download(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = activity.getExternalFilesDir(null);
                // getExternalFilesDir returns null when shared storage is unavailable, which is
                // why the cache directory is the fallback. Each download overwrites the same file
                // name.
                final File apk = new File(dir != null ? dir : activity.getCacheDir(), "update.apk");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "download failed: " + e);
                    // Returning here skips the install step, so any partly written file is left in
                    // place but never opened.
                    return;
                }
                // By the time this runs, try-with-resources has already closed both streams, so
                // the file is fully written.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
            }
        }).start();
    }
}
