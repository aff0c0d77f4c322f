package com.jalralio.sdk.callback;

import com.jalralio.sdk.model.HttpStatus;

import okhttp3.Request;

/**
 * 网络请求回调基类，PRequest按泛型T解析返回的data
 * onRequestBefore在调用线程执行，其余回调都在主线程：先onComplete，再执行一个结果回调
 */
public abstract class PHttpCallback<T> {

    //请求开始前
    public void onRequestBefore() {
    }

    //请求成功(result == 0)
    public abstract void onSuccess(T result);

    //请求失败(result != 0)，错误码和错误信息
    public void onFailure(HttpStatus status) {
    }

    //网络异常或解析异常
    public void onError(Request request, Exception e) {
    }

    //请求结束，每次请求都会调用
    public void onComplete() {
    }
}
