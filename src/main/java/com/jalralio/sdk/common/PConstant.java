/*
 * Shared string constants: log tags, the SDK version, API paths, the messages passed to the
 * listener for init, register, login, pay and logout results, payment URL scheme prefixes, and the
 * type keys for code requests and binding screens.
 */
package com.jalralio.sdk.common;

/**
 * 常量引用
 */
public interface PConstant {

    /**
     * Fields of an interface are implicitly public, static and final, so these modifiers add
     * nothing, and any class implementing PConstant sees the names unqualified.
     */
    public final static String TAG = "p8";
    //日志标记
    public final static String POINT = "Point";

    //版本号
    public final static String VERSION = "4.0.3";

    //初始化
    public final static String CHECKVERSION = "/api/getCpaDown?";

    /* =================监听文案 ================== */
    public static final String INITSUCCESS = "初始化成功";
    /**
     * PSDKHelper.initSDK passes INITSUCCESS or INITFAILURE as the message argument of
     * InitListener, alongside the matching enum value.
     */
    public static final String INITFAILURE = "初始化失败";

    public static final String REGISTSUCCESS = "注册成功";
    public static final String REGISTFAILURE = "注册失败";

    public static final String LOGGINSUCCESS = "登录成功";
    public static final String LOGGINFAILURE = "登录失败";

    public static final String PAYSUCCESS = "支付成功";
    public static final String PAYFAILURE = "支付失败";

    public static final String LOGOUTFAILURE = "注销失败";
    public static final String LOGOUTSUCCESS = "注销成功";

    //微信付款成功后跳转url
    public final static String WXSUCCESSURL = "/pay/success";

    //帮助中心
    public final static String HELPUrl = "/help/index?site=";

    //用户协议
    public final static String UserProtocol = "/userprotocol.html";

    /* ==================地址参数===================== */

    //查询默认账号
    public final static String URLDEFAULTTACCOUNT = "/api/defaultaccount?";

    /**
     * The API paths start with a slash and carry no host, so a base address must be prepended;
     * those ending in '?' expect query parameters to be appended right after.
     */
    public final static String URLLOGIN = "/api/login?";

    public final static String URLRESETPASSWORD = "/api/newresetpasswd?";

    //手机登录
    public final static String URLMOBILELOGIN = "/api/phoneLogin?";

    //注册
    public final static String URLREGIST = "/api/regist?";

    //绑定用户
    public final static String URLBINDUSER = "/api/newbindmobile?";

    //发送手机验证码
    public final static String URLSENDMOBILECODE = "/api/sendmobilecode?";

    //获取手机号接口
    public final static String URLGETMOBILENUMBER = "/api/getMobilePhone?";

    //获取公告和回调弹窗
    public final static String URLDIALOG_NOTICE_DATA = "/api/noticeAndDialog?";

    //游客开关状态接口
    public final static String CHECKGUESTSWITCH = "/api/getGuestStatus?";

    //游客账号密码
    public final static String GUESTACCOUNT = "/api/getGuestAccount?";

    //支付相关的地址
    //创建支付订单
    public final static String URLGETPAYORDER = "/api/getPayOrder?";
    //获取支付方式列表
    public final static String URLGETPAYTYPE = "/api/getPayType?";
    //获取支付链接
    public final static String URLGETPAYURL = "/api/getPayUrl?";
    //获取支付参数
    public final static String URLGETPAYPARAM = "/api/getPayParam?";
    //获取支付结果
    public final static String URLGETPAYRESULT = "/api/queryPayResult?";

    //获取服务器保存的全部账号
    public final static String GETSERVERUSER = "/api/getAllUser?";

    //微信支付宝
    public final static String WX_FLAG = "weixin:";
    /**
     * Both prefixes keep the trailing colon of a URL scheme.
     */
    public final static String AL_FLAG = "alipays:";

    //绑定帐号类型
    public final static String TYPE_CODE_REG = "reg";
    /**
     * Code type keys kept as plain strings, so any code comparing them relies on the exact
     * spelling.
     */
    public final static String TYPE_CODE_BIND = "bind";
    public final static String TYPE_CODE_FIND = "find";
    public final static String TYPE_CODE_LOGIN = "login";

    //绑定界面类型
    public final static String TYPE_VIEW_LOGIN = "loginUI";
    /**
     * View type keys; bindingMobileUI and touristTipUI in PSDKHelper take a free-form String type,
     * which these constants can supply.
     */
    public final static String TYPE_VIEW_BINDING = "bindingUI";
    public final static String TYPE_VIEW_MOBILE = "mobileUI";
    public final static String TYPE_VIEW_TOURIST = "touristUI";
    public final static String TYPE_VIEW_SWITCH = "switchUI";

}
