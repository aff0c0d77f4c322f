/*
 * Shows saved accounts in a drop-down list under an anchor view and reports the tapped account
 * through a PPopCallBack. One instance is kept per activity. setData, setWidthPX and setCallBack
 * each return the helper so they can be chained before showPopupWindow, and their values stay on
 * the instance for later shows. Each show builds a new ListView and PopupWindow from the current
 * list. onDestroy dismisses the popup and drops the activity, the callback and the shared
 * instance.
 */
package com.jalralio.sdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalralio.sdk.callback.PPopCallBack;
import com.jalralio.sdk.model.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已保存账号的下拉列表(单例)，再次点击下拉箭头时收起
 */
public class AccountPoPuHelper {

    private static AccountPoPuHelper instance;

    private Activity activity;
    private List<UserEntity> list = new ArrayList<>();
    private int widthPX;
    private PPopCallBack callBack;
    private PopupWindow popupWindow;

    private AccountPoPuHelper(Activity activity) {
        this.activity = activity;
    }

    public static AccountPoPuHelper getInstance(Activity activity) {
        // Asking with a different activity replaces the instance, which discards the old one's
        // list, width, callback and popup reference.
        if (instance == null || instance.activity != activity) {
            instance = new AccountPoPuHelper(activity);
        }
        return instance;
    }

    public AccountPoPuHelper setData(List<UserEntity> list) {
        // A null list becomes an empty one, so neither the adapter nor the item click handler sees
        // null.
        this.list = list == null ? new ArrayList<UserEntity>() : list;
        return this;
    }

    public AccountPoPuHelper setWidthPX(int widthPX) {
        this.widthPX = widthPX;
        return this;
    }

    public AccountPoPuHelper setCallBack(PPopCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void showPopupWindow(View anchor) {
        //已显示时再点一次就收起
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
            return;
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        // Rows show only the account text, where ArrayAdapter would otherwise show each entity's
        // toString.
        listView.setAdapter(new ArrayAdapter<UserEntity>(activity, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(getItem(position).getAccount());
                tv.setTextColor(Color.BLACK);
                return tv;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null) {
                    callBack.onClick(list.get(position));
                }
                hidePopupWindow();
            }
        });
        // A width of zero or less, which is the default when setWidthPX was never called, falls
        // back to wrapping the content.
        popupWindow = new PopupWindow(listView, widthPX > 0 ? widthPX : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }

    public void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The reference is cleared even when the popup was not showing, so the next
        // showPopupWindow always builds a fresh window.
        popupWindow = null;
    }

    public void onDestroy() {
        hidePopupWindow();
        activity = null;
        callBack = null;
        instance = null;
    }
}
