/*
 * Permission notice dialog: both its button and the back action call onclick. That method runs the
 * caller's ViewListener, if one was given, and then dismisses the dialog. It shows the
 * "p_permission_warm" layout.
 */
package com.jalralio.sdk.ui;

import android.view.View;
import android.widget.Button;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.ViewListener;
import com.jalralio.sdk.presenter.PermissionPresenter;
import com.jalralio.sdk.view.PermissionView;

public class PermissionUI extends PBase<PermissionView,PermissionPresenter> implements PermissionView,View.OnClickListener {

    private Button p_permission_button;
    private ViewListener listener;

    public PermissionUI(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public PermissionPresenter createPresenter() {
        return new PermissionPresenter();
    }

    @Override
    public void initView() {
        p_permission_button = thisDialog.PFindViewById("p_permission_button");
    }

    @Override
    public void initEvent() {
        p_permission_button.setOnClickListener(this);
    }

    @Override
    protected void goBack() {
        onclick();
    }

    @Override
    public void onClick(View v) {
        onclick();
    }

    /**
     * The listener runs before dismiss; with a null listener the dialog simply closes.
     */
    private void onclick(){
        if (listener != null){
            listener.onClick();
        }
        dismiss();
    }

    @Override
    public PermissionView createView() {
        return this;
    }

    @Override
    public String getContentLayout() {
        return "p_permission_warm";
    }
}
