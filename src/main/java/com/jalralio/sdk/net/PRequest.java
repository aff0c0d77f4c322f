/*
 * Sends every SDK HTTP call as a form POST with a signed query and hands the parsed answer to a
 * typed callback on the main thread. Each public method only chooses the login or pay base URL, a
 * PConstant path and its form pairs, then calls post. post runs onRequestBefore on the caller's
 * thread, builds the request and enqueues it on the shared OkHttp client. The JSON result field
 * alone decides the outcome, not the HTTP status: 0 leads to onSuccess, anything else to
 * onFailure, and any exception to onError.
 */
package com.jalralio.sdk.net;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalralio.CommonData.Play800MD5;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.callback.PHttpCallback;
import com.jalralio.sdk.common.PConstant;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.BindingInfo;
import com.jalralio.sdk.model.DialogNoticeData;
import com.jalralio.sdk.model.DownLoadAPK;
import com.jalralio.sdk.model.GuestStatus;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.InitInfo;
import com.jalralio.sdk.model.Message;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.PayResult;
import com.jalralio.sdk.model.PayTypeModel;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：POST表单，地址后拼接签名参数(site,time,sign)，
 * 返回{"result":0,"data":{..}}时把data按回调的泛型解析后回调onSuccess
 */
public class PRequest {

    private static final String TAG = "PRequest";
    /**
     * One client serves all calls, so requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /* ================== 初始化 ================== */

    //检查版本号
    public static void checkVersionCode(int versionCode, PCallBack<DownLoadAPK> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.CHECKVERSION, cb, "version_code", String.valueOf(versionCode));
    }

    //公告和悬浮球数据
    public static void getDialogAndNotice(PCallBack<DialogNoticeData> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLDIALOG_NOTICE_DATA, cb);
    }

    //服务器保存的全部账号
    public static void getAllUser(PCallBack<List<UserEntity>> cb) {
        // The caller needs an anonymous PCallBack<List<UserEntity>> so that typeOf recovers the
        // full List type and Gson builds UserEntity elements rather than plain maps.
        post(PSDKHelper.getLOGINUrl(), PConstant.GETSERVERUSER, cb);
    }

    //游客开关
    public static void checkGuestSwitch(PCallBack<GuestStatus> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.CHECKGUESTSWITCH, cb);
    }

    //游客账号密码
    public static void getGuestInfo(PCallBack<GuestStatus> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.GUESTACCOUNT, cb);
    }

    /* ================== 账号 ================== */

    //账号注册
    public static void registByAccount(String account, String password, PCallBack<UserEntity> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLREGIST, cb, "account", account, "password", password);
    }

    //发送验证码(type: bind/find/login)
    public static void sendCode(String mobile, String type, PCallBack<Message> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLSENDMOBILECODE, cb, "mobile", mobile, "type", type);
    }

    //手机验证码登录
    public static void mobileLogin(String mobile, String code, PCallBack<UserEntity> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLMOBILELOGIN, cb, "mobile", mobile, "code", code);
    }

    //一键登录(游客账号)
    public static void defaultLogin(PCallBack<UserInfo> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLDEFAULTTACCOUNT, cb);
    }

    //账号密码登录，或uid+sessionid登录；回调解析为UserInfo或UserEntity
    public static <T> void login(String account, String password, String uid, String sessionid, PCallBack<T> cb) {
        // T is fixed by the caller's anonymous callback, because typeOf reads it at runtime. Any
        // of the four values may be null; each is sent as an empty field.
        post(PSDKHelper.getLOGINUrl(), PConstant.URLLOGIN, cb,
                "account", account, "password", password, "uid", uid, "sessionid", sessionid);
    }

    //绑定手机
    public static void binding(String account, String password, String mobile, String code, PCallBack<UserEntity> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLBINDUSER, cb,
                "account", account, "password", password, "mobile", mobile, "code", code);
    }

    //查询账号绑定的手机号
    public static void getMobileNumber(String account, PCallBack<BindingInfo> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLGETMOBILENUMBER, cb, "account", account);
    }

    //重置密码
    public static void resetPassword(String account, String password, String mobile, String code, PCallBack<UserEntity> cb) {
        post(PSDKHelper.getLOGINUrl(), PConstant.URLRESETPASSWORD, cb,
                "account", account, "password", password, "mobile", mobile, "code", code);
    }

    /* ================== 支付 ================== */

    //创建订单，返回订单号和支付方式
    public static void createOrder(PayInfo payInfo, PCallBack<PayTypeModel> cb) {
        post(PSDKHelper.getPAYUrl(), PConstant.URLGETPAYORDER, cb,
                "uid", PSDKHelper.getNowLoginUser().getUid(),
                "cp_order_id", payInfo.getOrder(),
                "money", payInfo.getMoney(),
                "product_name", payInfo.getProductName());
    }

    //获取支付链接
    public static void createPayUrl(String orderId, String payType, PCallBack<PayResult> cb) {
        post(PSDKHelper.getPAYUrl(), PConstant.URLGETPAYURL, cb, "order_id", orderId, "pay_type", payType);
    }

    //查询支付结果
    public static void checkOrderResult(String uid, String orderId, PCallBack<PayResult> cb) {
        post(PSDKHelper.getPAYUrl(), PConstant.URLGETPAYRESULT, cb, "uid", uid, "order_id", orderId);
    }

    //参数拼接成k1=v1&k2=v2&site=..&time=..&sign=..
    public static String getSign(Bundle params) {
        // Only site, time and key go into the sign. The Bundle pairs are URL-encoded and placed in
        // front but are not hashed. Pairs follow the Bundle's iteration order, and each ends with
        // '&' so the signed part joins cleanly. An empty Bundle yields only the signed part.
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(Uri.encode(key)).append('=').append(Uri.encode(params.getString(key))).append('&');
        }
        return sb.append(signQuery()).toString();
    }

    /* ================== 内部实现 ================== */

    //签名参数：site=S&time=T&sign=md5(S+T+key)
    private static String signQuery() {
        InitInfo info = PSDKHelper.getInitInfo();
        // Whole seconds, truncated: 1234999 ms becomes "1234".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The hashed text is site, time and key joined with no separator. For example, site "10"
        // and time "1234" hash "101234" followed by the key.
        return "site=" + info.getSite() + "&time=" + time + "&sign=" + Play800MD5.toMD5(info.getSite() + time + info.getKey());
    }

    //form为键值对：k1, v1, k2, v2 ...
    private static <T> void post(String base, String path, final PHttpCallback<T> cb, String... form) {
        // Runs synchronously on the caller's thread, before the request is built and before any
        // other callback.
        cb.onRequestBefore();
        final Type type = typeOf(cb);
        final Request request;
        try {
            FormBody.Builder body = new FormBody.Builder();
            // Steps by two through key and value pairs. An odd count makes form[i + 1] throw, and
            // the catch below turns that into onError with a null request.
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1] == null ? "" : form[i + 1]);
            }
            // signQuery adds no leading '?' or '&', so base or path must already end with whatever
            // separator the URL needs. The sign is recomputed for every request using the current
            // time.
            request = new Request.Builder().url(base + path + signQuery()).post(body.build()).build();
        } catch (final Exception e) {
            LogUtils.e(TAG, path + " " + e);
            // Build errors also go through deliver, so onComplete still comes before onError on
            // the main thread even though no request exists.
            deliver(cb, new Runnable() {
                @Override
                public void run() {
                    cb.onError(null, e);
                }
            });
            return;
        }
        LogUtils.d(TAG, request.url().toString());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.e(TAG, path + " " + e);
                deliver(cb, new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body whatever the HTTP status code is, so a reply that is
                    // not JSON ends in the catch and reaches onError.
                    String text = response.body().string();
                    LogUtils.d(TAG, path + " " + text);
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // A result whose value reads as 0 counts as success; the string "0" passes
                    // too. A missing result goes to onFailure, and a non-numeric or null one
                    // throws into onError.
                    if (json.has("result") && json.get("result").getAsInt() == 0) {
                        // If data is missing or null, Gson returns null and onSuccess receives
                        // null. Type mismatches while parsing land in onError.
                        final T data = gson.fromJson(json.get("data"), type);
                        deliver(cb, new Runnable() {
                            @Override
                            public void run() {
                                cb.onSuccess(data);
                            }
                        });
                    } else {
                        //没有data时补一个错误码-1
                        if (!json.has("data") || !json.get("data").isJsonObject()) {
                            // For example, {"result":2} or {"result":1,"data":"x"} has data
                            // replaced by errorcode -1 and the fixed message, so
                            // HttpStatus.getData is never null below.
                            JsonObject data = new JsonObject();
                            data.addProperty("errorcode", -1);
                            data.addProperty("msg", "请求失败");
                            json.add("data", data);
                        }
                        final HttpStatus status = gson.fromJson(json, HttpStatus.class);
                        deliver(cb, new Runnable() {
                            @Override
                            public void run() {
                                cb.onFailure(status);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Catches malformed JSON and a top-level value that is not an object, as well
                    // as errors from the parse into T and from callback setup.
                    LogUtils.e(TAG, path + " " + e);
                    deliver(cb, new Runnable() {
                        @Override
                        public void run() {
                            cb.onError(request, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    //主线程回调：先onComplete，再回调结果
    private static void deliver(final PHttpCallback<?> cb, final Runnable outcome) {
        // Creates a new Handler on the main looper for each delivery. onComplete and the outcome
        // run inside one posted message, so nothing else on the main thread runs between them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onComplete();
                outcome.run();
            }
        });
    }

    //从匿名子类的父类泛型中取出T
    private static Type typeOf(PHttpCallback<?> cb) {
        // Walks up from the callback's runtime class, because after erasure T is kept only where a
        // subclass names it in its extends clause.
        Class<?> c = cb.getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) sup).getRawType();
                // For example, with new PCallBack<List<UserEntity>>() {} the anonymous class's
                // generic superclass is PCallBack<List<UserEntity>>, so the result is
                // List<UserEntity>.
                if (raw == PCallBack.class || raw == PHttpCallback.class) {
                    return ((ParameterizedType) sup).getActualTypeArguments()[0];
                }
            }
            c = c.getSuperclass();
        }
        // Reached when no ancestor names a type argument. Gson then parses data into its generic
        // maps, lists and primitives instead of a model class.
        return Object.class;
    }
}
