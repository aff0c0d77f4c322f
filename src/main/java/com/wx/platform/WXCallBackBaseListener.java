package com.wx.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * This delivers messages on the Looper of the thread that constructed it. Without a Looper,
 * messages are handled synchronously on the sending thread.
 */
public abstract class WXCallBackBaseListener {

	private static final String TAG = "WXCallBackBaseListener";

	private Handler mHandler;

	public WXCallBackBaseListener() {
		/* Only create the handler when the constructing thread has a Looper;
		 * otherwise messages are handled directly */
		if (Looper.myLooper() != null) {
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					WXCallBackBaseListener.this.handleMessage(msg);
				}
			};
		}
	}

	public abstract void handleMessage(Message msg);

	/**
     * Posts the message to the handler, or handles it directly when there is no handler.
     */
    public void sendMessage(Message msg) {
    	if (mHandler != null) {
    		mHandler.sendMessage(msg);
    	} else {
    		handleMessage(msg);
    	}
    }

	/**
	 * Listeners encapsulated for the interface, the caller does not need to set the msg.when,
	 * Msg.target, msg.arg1 etc.
	 */
	public void sendEmptyMessage(int what) {
		// This message is only used on the direct path. When a handler exists, the handler builds
		// its own message from what.
		Message msg = Message.obtain();
		msg.what = what;

		Log.i(TAG, "sendEmptyMessage");
		if (mHandler != null) {
			mHandler.sendEmptyMessage(what);
		} else {
			handleMessage(msg);
		}
	}

}
