/*
 * Creates, updates and dismisses ProgressDialog instances for callers that keep the returned
 * dialog. Both show overloads catch any exception and return null. setText and dismiss return at
 * once on a null dialog, so a failed show can be passed on to them without a check.
 */
package com.wx.platform.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * 关于ProgressDialog的一些方法
 */
public class WXProgressUtil {

	/**
	 * 显示一个无标题、可取消的对话框，用于显示正在加载的
	 * @param context Activity的引用
	 * @param title 未使用
	 * @param message ProgressDialog的信息
	 * @return ProgressDialog，失败时为 null
	 */
	public static ProgressDialog show(Context context, String title, String message) {
		try {
			ProgressDialog progressDialog = new ProgressDialog(context);
			// The no-title feature is requested before show, because a window feature can only be
			// requested before the dialog's content is set up; the title argument is never read.
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setMessage(message);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Cancelable with no listener here, so a caller only learns of a cancel if one is
			// added later through setText.
			progressDialog.setCancelable(true);
			progressDialog.show();
			return progressDialog;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 显示一个可取消的对话框
	 * @param context Activity的引用
	 * @param titleId
	 * @param messageId
	 * @param listener
	 * @return ProgressDialog，失败时为 null
	 */
	public static ProgressDialog show(Context context, int titleId, int messageId, DialogInterface.OnCancelListener listener) {
		try {
			ProgressDialog progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(titleId);
			// messageId is resolved through the context; an unknown id throws, which is caught
			// below and turned into a null return.
			progressDialog.setMessage(context.getText(messageId));
			progressDialog.setCancelable(true);
			// A null listener is allowed, and cancelling then just closes the dialog.
			progressDialog.setOnCancelListener(listener);
			progressDialog.show();
			return progressDialog;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置progressDialog的文本内容
	 * @param progressDialog
	 * @param title 标题
	 * @param message 当前信息
	 */
	public static void setText(ProgressDialog progressDialog, String title, String message, DialogInterface.OnCancelListener listener){
        if(progressDialog == null)
            return;
		// A null listener, title or message leaves the current value in place, so callers can
		// change just one of them.
		if(listener != null){
			progressDialog.setOnCancelListener(listener);
		}
        if(title != null)
            progressDialog.setTitle(title);
        if(message != null)
            progressDialog.setMessage(message);
    }

    /**
     * 隐藏progressDialog
     * @param progressDialog progressDialog引用
     */
	public static void dismiss(ProgressDialog progressDialog){
        // Null, hidden or windowless dialogs are skipped, so calling this twice or on a dialog
        // never shown does nothing.
        if(progressDialog == null)
            return;
		// 已经显示才隐藏
		if(progressDialog.isShowing()){
			// 同时该窗口不为空才隐藏
			if(progressDialog.getWindow() != null){
				// Any exception from dismiss is printed and ignored, so callers never see a
				// failure here.
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
    }
}
