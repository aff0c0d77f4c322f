/*
 * Generic base for dialog-backed screens that pairs a view with a presenter. The constructor
 * builds the dialog from the layout named by getContentLayout, wires the title and logo, creates
 * and attaches the presenter, then runs initView and initEvent. Because these abstract methods run
 * from the base constructor, subclass field initializers have not run yet when they are called.
 * dismiss closes and drops the dialog and detaches the presenter, after which show does nothing.
 */
package com.jalralio.sdk.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.utils.PTools;

public abstract class PBase<V extends PBaseView, P extends PBasePresenter<V>> implements PBaseView {
    protected PBaseDialog thisDialog = null;
    private LinearLayout p_title_ll;
    protected static final String TAG = "p8";
    protected P mPresenter;
    private V mView;

    public PBase() {

        if (thisDialog == null) {
            thisDialog = PTools.getThisDialog(PSDKHelper.getActivity(), getContentLayout());
        }

        p_title_ll = thisDialog.PFindViewById("p_title_ll");
        // Tapping the title area closes the dialog and detaches the presenter before goBack runs.
        if (p_title_ll != null) p_title_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();
                goBack();
            }
        });

        ImageView p_logo_l = thisDialog.PFindViewById("p_logo_l");
        if (p_logo_l != null) p_logo_l.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                try {
                    Bundle data = PTools.getMetaDataBundle(PSDKHelper.getActivity());
                    if (data != null) {
                        String cid = data.getString("play800_cid");
                        // Reads play800_cid from the manifest meta-data, strips every C, and shows
                        // the fixed string 4.0.3 with the result. Errors, such as a missing key,
                        // are only printed.
                        cid = cid.replace("C", "");
                        PTools.showToast(PSDKHelper.getActivity(), "4.0.3" + "," + cid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        if (mPresenter == null) {
            mPresenter = createPresenter();
        }

        if (mView == null) {
            mView = createView();
        }

        // The view is attached only when both factories return non-null.
        if (mPresenter != null && mView != null) {
            mPresenter.attachView(this.mView);
        }

        initView();
        initEvent();
    }

    protected abstract String getContentLayout();

    protected abstract P createPresenter();

    protected abstract V createView();


    protected abstract void initView();

    protected abstract void initEvent();

    //表示返回key
    protected abstract void goBack();

    private void onPresenterDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public void show() {
        if (thisDialog != null) thisDialog.show();
    }

    public void dismiss() {
        if (thisDialog != null) {
            thisDialog.dismiss();
            // The dialog reference is cleared, so this instance cannot be shown again after
            // dismiss.
            thisDialog = null;

        }
        onPresenterDestroy();
    }


    protected void hideBackButton() {
        if (p_title_ll != null) p_title_ll.setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        System.out.print("p_login_popu_open");

    }


}
