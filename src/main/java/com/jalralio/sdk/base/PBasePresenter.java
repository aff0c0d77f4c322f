/*
 * Presenter base linked to one view at a time. attachView replaces any earlier link. Once
 * detachView runs, or once the view object is collected, getView yields null, so every use must
 * null-check.
 */
package com.jalralio.sdk.base;

import java.lang.ref.WeakReference;

/**
 * Presenter基类，弱引用持有界面，界面关闭后getView()返回null
 */
public class PBasePresenter<V extends PBaseView> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
