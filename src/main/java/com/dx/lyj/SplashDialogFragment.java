/*
 * Shows the p_splash image as a full-screen dialog that stays open until dismissDialog is called,
 * whatever state the host activity is in by then.
 */
package com.dx.lyj;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;

import com.lyj.plzw.R;

/**
 * 启动闪屏：全屏显示 p_splash，登录成功后由 MainActivity 关闭。
 */
public class SplashDialogFragment extends DialogFragment {

	public SplashDialogFragment() {
		// Set in the constructor so that neither back press nor outside taps can close the splash.
		setCancelable(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_NoTitleBar_Fullscreen);
		ImageView image = new ImageView(getActivity());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(R.drawable.p_splash);
		dialog.setContentView(image);
		return dialog;
	}

	/**
	 * 可能在 onSaveInstanceState 之后调用，所以不检查状态丢失。
	 */
	public void dismissDialog() {
		// When the fragment was never shown or is already removed, the call does nothing.
		if (isAdded()) {
			dismissAllowingStateLoss();
		}
	}
}
