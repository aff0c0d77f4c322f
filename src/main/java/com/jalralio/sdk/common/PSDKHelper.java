/*
 * Holds the SDK's shared state in static fields and serves as the entry point for game calls.
 * initSDK saves the activity, listener and init data and reads the saved login and payment
 * addresses. It then asks the server for a version check, notice and buoy data, and the guest
 * switch, plus a one-time copy of server-side accounts into PDBHelper. login reads local accounts
 * and chooses the welcome, account-switch or mobile-register screen; pay needs a logged-in user
 * and opens the payment screen once the order request succeeds. The static getters hand the stored
 * activity, listener, user and addresses to the rest of the SDK, and onDestroy tears down the
 * helpers and clears most of that state.
 */
package com.jalralio.sdk.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.jalralio.sdk.P8SDK;
import com.jalralio.sdk.activity.WebViewActivity;
import com.jalralio.sdk.callback.FloastCallBack;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.callback.ViewListener;
import com.jalralio.sdk.custom.AccountPoPuHelper;
import com.jalralio.sdk.custom.Buoy;
import com.jalralio.sdk.custom.Notice;
import com.jalralio.sdk.exception.PException;
import com.jalralio.sdk.model.DialogNoticeData;
import com.jalralio.sdk.model.DownLoadAPK;
import com.jalralio.sdk.model.GuestStatus;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.InitInfo;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.PayTypeModel;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.ui.AccountRegisterUI;
import com.jalralio.sdk.ui.BindingMobileUI;
import com.jalralio.sdk.ui.BuoyCenterUI;
import com.jalralio.sdk.ui.LoginUI;
import com.jalralio.sdk.ui.MobileRegisterUI;
import com.jalralio.sdk.ui.PayUI;
import com.jalralio.sdk.ui.PermissionUI;
import com.jalralio.sdk.ui.ResetPassWordUI;
import com.jalralio.sdk.ui.RestPassWordCheckUI;
import com.jalralio.sdk.ui.SwitchAccountUI;
import com.jalralio.sdk.ui.TouristTipUI;
import com.jalralio.sdk.ui.WebViewUI;
import com.jalralio.sdk.ui.WelcomeUI;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PPermission;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 单例模式，保存所有信息，提供对外方法跳转对应界面
 */
public class PSDKHelper {

    private static PSDKHelper instance;

    /**
     * All of this state is static and shared. onDestroy clears the activity, listener, current
     * user and instance, while zInitInfo, the two addresses and the guest values keep their last
     * values.
     */
    private static Activity zActivity;  //上下文
    private static PListener zPListener;  //监听回调
    private static InitInfo zInitInfo;    //初始化信息
    private static UserEntity pNowLoginUser;//当前登陆用户
    /**
     * Both addresses start empty and are filled by initSDK from the saved 'platform_url' and
     * 'pay_url' entries, falling back to empty when none was saved.
     */
    private static String LOGINUrl = "";     //登陆地址
    private static String PAYUrl = "";      //支付地址

    /**
     * Filled only by the success callback of getGuestInfo.
     */
    private static String GuestAccount = "";
    private static String GuestPassword = "";
    /**
     * Defaults to true, so guest mode counts as on before checkGuestStatus answers or when it
     * fails.
     */
    private static boolean GuestStatus = true;

    private PSDKHelper() {
    }

    public static PSDKHelper getInstance() {
        if (instance == null)
            synchronized (P8SDK.class) {
                if (instance == null)
                    instance = new PSDKHelper();
            }
        return instance;
    }

    // /////////////////////////////////以下为对外方法/////////////////////////////////
    //  初始化(传入上下文，初始化参数，监听回调)
    public void initSDK(final Activity activity, InitInfo initInfo, PListener listener) {
        LogUtils.d(PConstant.POINT, "initSDK");
        // Stored first because PCallBack and PDBHelper reach the activity through getActivity, and
        // the requests below depend on it.
        PSDKHelper.zActivity = activity; //保存上下文
        PSDKHelper.zPListener = listener;  //保存监听回调
        PSDKHelper.zInitInfo = initInfo;   //保存初始化参数
        //取出保存的地址，没有就存空
        LOGINUrl = SPutils.getUtils(activity).getString("platform_url", "");
        PAYUrl = SPutils.getUtils(activity).getString("pay_url", "");
        //检查版本号及更新
        PRequest.checkVersionCode(PTools.getVersionCode(zActivity), new PCallBack<DownLoadAPK>() {
            @Override
            public void onSuccess(final DownLoadAPK result) {
                if (result != null) {
                    // Only status 1 reports init success. Any other status shows the update dialog
                    // and does not call InitListener, and a null result reports nothing at all.
                    if (result.status == 1) {
                        zPListener.InitListener(PListener.PEnum.WX_INITIALIZE_SUCCESS, PConstant.INITSUCCESS);
                    }else {
                        //需要更新时弹窗提示下载新版本
                        final PDownload download = new PDownload();
                        download.showNoticeDialog(zActivity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Downloads from the URL supplied by the server when the dialog
                                // button is clicked.
                                download.download(zActivity, result.download_url);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus status) {
                // super logs and shows the failure toast before the listener hears of the failure;
                // onError likewise shows the network toast first.
                super.onFailure(status);
                zPListener.InitListener(PListener.PEnum.WX_INITIALIZE_FAILURE, PConstant.INITFAILURE);
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                zPListener.InitListener(PListener.PEnum.WX_INITIALIZE_FAILURE, PConstant.INITFAILURE);
            }
        });

        //获取公告和悬浮球数据
        getDialogAndNotice();
        //首次启动时请求服务器保存的账号，存入本地
        if (SPutils.getUtils(zActivity).getBoolean("isFirst", true)) {
            // 'isFirst' defaults to true and becomes false only after a non-empty server list has
            // been stored, so the sync is retried on later starts until then.
            getAllUser();
        }
        //检查游客开关
        checkGuestStatus();
    }

    //  登陆接口
    public void login() {
        LogUtils.d(PConstant.POINT, "login");
        if (zActivity == null) {
            return;
        }
        //检查本地数据库账号的数量
        List<UserEntity> list = PDBHelper.getInstance().SearchUser();
        // SearchUser sorts newest first, so list.get(0) is the most recent login; an empty store
        // and a null result both lead to mobile registration.
        if (list != null && list.size() > 0) {
            //最近登录的账号类型为"3"或用户主动注销时，不自动登录
            if ("3".equals(list.get(0).getIstemp()) || isLogout) {
                // The logout flag is consumed here, so only the first login after logout is forced
                // to the switch screen. The flag is an instance field and is also lost when
                // onDestroy clears instance.
                isLogout = false;
                //其他账号切换界面
                switchAccountUI();
            } else {
                //欢迎界面，true表示自动登陆
                welcomeUI(list.get(0), true);
            }
        } else {
            //手机注册界面，默认引导用户完成注册
            mobileRegisterUI();
        }
    }

    //支付
    public void pay(final PayInfo payInfo) {
        LogUtils.d(PConstant.POINT, "pay");
        // Needs both init and a logged-in user; otherwise pay returns without telling the
        // listener.
        if (zActivity == null || pNowLoginUser == null) {
            return;
        }
        //请求服务器创建订单
        PRequest.createOrder(payInfo, new PCallBack<PayTypeModel>() {
            // Only onSuccess is overridden, so a failed order uses the PCallBack toast, and the
            // loading dialog covers the request.
            @Override
            public void onSuccess(PayTypeModel result) {
                //跳转支付方式选择界面
                new PayUI(payInfo, result).show();
            }
        });
    }

    public void logout() {
        LogUtils.d(PConstant.POINT, "logout");
        if (zActivity == null) {
            return;
        }
        // Must run before the user is cleared, because closeFloatTool returns early when
        // pNowLoginUser is null.
        closeFloatTool();
        pNowLoginUser = null;
        // Read by the next login call, which then shows the switch screen instead of logging in
        // automatically.
        isLogout = true;
    }

    public void showFloatTool() {
        LogUtils.d(PConstant.POINT, "showFloatTool");
        // Both floating views need init and a logged-in user.
        if (zActivity == null || pNowLoginUser == null) {
            return;
        }
        Notice.getInstance().addNotice();
        Buoy.getInstance(zActivity).addBuoy();
    }

    public void closeFloatTool() {
        LogUtils.d(PConstant.POINT, "closeFloatTool");
        if (zActivity == null || pNowLoginUser == null) {
            return;
        }
        Notice.getInstance().removeNotice();
        Buoy.getInstance(zActivity).removeBuoy();
    }

    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions,int[] grantResults) {
            LogUtils.d(PConstant.POINT, "onRequestPermissionsResult");
            // Forwarded unchanged; the host activity must call these two methods for PPermission
            // to see the results.
            PPermission.getInstance().onRequestPermissionsResult(activity,requestCode, permissions, grantResults);
        }

    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {
        LogUtils.d(PConstant.POINT, "onActivityResult");
        PPermission.getInstance().onActivityResult( activity,requestCode, resultCode, data);
    }

    public void onDestroy() {
        LogUtils.d(PConstant.POINT, "onDestroy");
        if (zActivity == null) {
            return;
        }
        // The helpers are torn down while zActivity is still set, since Buoy and AccountPoPuHelper
        // are fetched with it.
        Notice.getInstance().onDestroy();
        Buoy.getInstance(zActivity).onDestroy();
        PPermission.getInstance().onDestroy();
        AccountPoPuHelper.getInstance(zActivity).onDestroy();
        PDBHelper.getInstance().onDestroy();
        //清空静态变量
        zActivity = null;
        pNowLoginUser = null;
        zPListener = null;
        instance = null;
    }

//************************ UI界面 *************************

    /* ================== start前台界面统一调用 ====================== */

    //登陆界面
    public void loginUI() {
        if (zActivity == null) {
            return;
        }
        new LoginUI().show();
    }
    //重置密码验证界面
    public void resetPassWordCheckUI(String mobile, String account) {
        new RestPassWordCheckUI(mobile, account).show();
    }
    //重置密码界面(密码，确认密码)
    public void resetPassWordUI() {
        new ResetPassWordUI().show();
    }
    //游客账号注册界面
    public void accountRegisterUI() {
        new AccountRegisterUI().show();
    }
    //绑定手机界面
    public void bindingMobileUI(UserEntity uesr, String type) {
        new BindingMobileUI(uesr, type).show();
    }
    //手机注册界面
    public void mobileRegisterUI() {
        new MobileRegisterUI().show();
    }
    //游客账号完成界面
    public void touristTipUI(UserEntity uesr, String type) {
        new TouristTipUI(uesr, type).show();
    }
    //欢迎界面
    public void welcomeUI(UserEntity userEntity, boolean isfast) {
        new WelcomeUI(userEntity,isfast).show();
    }
    //切换账号界面
    public void switchAccountUI() {
        new SwitchAccountUI().show();
    }

    public void showPermissionUI(ViewListener listener) {
        new PermissionUI(listener).show();
    }

    public void webViewUI(String  url) {
        new WebViewUI(url).show();
    }

    /* ================== end 前台界面统一调用 ====================== */


    //用户是否主动注销
    private boolean isLogout = false;

    public void loadUrl(String url) {
        // Null or empty URLs are ignored; otherwise WebViewActivity is started from zActivity with
        // the URL in the 'url' extra.
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(zActivity, WebViewActivity.class);
            intent.putExtra("url", url);
            zActivity.startActivity(intent);
        }
    }

    // ================ 静态变量获取/判断是否初始化等相关操作 ================ \\

    //判断是否初始化了
    public static Activity getActivity() {
        // A PException is thrown and caught at once only to print a stack trace; the caller still
        // receives null.
        if (zActivity == null) {
            try {
                throw new PException("Activity == null,请检查初始化");
            } catch (PException e) {
                e.printStackTrace();
            }
        }
        return zActivity;
    }

    //判断是否初始化了
    public static InitInfo getInitInfo() {
        // Only logs; callers still receive null.
        if (zInitInfo == null) {
            LogUtils.d(PConstant.POINT, "InitInfo_初始化失败,请检查初始化");
        }
        return zInitInfo;
    }

    // 设置当前登陆用户
    public static void setNowLoginUser(UserEntity loginUser) {
        // Also set by PDBHelper when an account is added or updated.
        PSDKHelper.pNowLoginUser = loginUser;
    }

    //获取当前登陆用户
    public static UserEntity getNowLoginUser() {
        if (pNowLoginUser == null) {
            LogUtils.d(PConstant.POINT, "NowLoginUser_未登录,请登录");
        }
        return pNowLoginUser;
    }

    //获取接口回调
    public static PListener getListener() {
        if (zPListener == null) {
            LogUtils.d(PConstant.POINT, "Listener_注册监听失败,请检查初始化");
        }
        return zPListener;
    }

    //登陆地址
    public static String getLOGINUrl() {
        // Only null is logged; the empty default from initSDK is returned without a log.
        if (LOGINUrl == null) {
            LogUtils.d(PConstant.POINT, "LOGINUrl_注册失败,请检查初始化");
        }
        return LOGINUrl;
    }

    //支付地址
    public static String getPAYUrl() {
        if (PAYUrl == null) {
            LogUtils.d(PConstant.POINT, "PAYUrl_注册失败,请检查初始化");
        }
        return PAYUrl;
    }

    //当前游客开关
    public static boolean getGuestSwitch() {
        return GuestStatus;
    }

    //游客账号
    public static String getGuestAccount() {
        return GuestAccount;
    }

    //游客密码
    public static String getGuestPassword() {
        return GuestPassword;
    }

    //获取游客账号密码
    private void getGuestInfo() {
        // Emptying onRequestBefore skips the PCallBack loading dialog for this background request;
        // getAllUser, getDialogAndNotice and checkGuestStatus do the same. Failures still show the
        // PCallBack toast.
        PRequest.getGuestInfo(new PCallBack<GuestStatus>() {

            @Override
            public void onSuccess(GuestStatus result) {
                // A null result leaves the previous guest account and password in place.
                if (result != null) {
                    //取出游客的用户名和密码
                    GuestAccount = result.getAccount();
                    GuestPassword = result.getPassword();
                }

            }

            @Override
            public void onRequestBefore() {

            }
        });
    }


    /**
     * 获取服务器保存的账号
     */
    private void getAllUser() {
        LogUtils.d(PConstant.POINT, "AllUser");
        PRequest.getAllUser(new PCallBack<List<UserEntity>>() {

            @Override
            public void onSuccess(List<UserEntity> userList) {
                if (userList != null && userList.size() > 0) {
                    try {
                        //本地已有账号时只存入本地没有的账号，否则全部存入
                        if (PDBHelper.getInstance().SearchUser() != null) {
                            // SearchUser runs twice here, once for the null test and once for the
                            // filter. For example, local uids {a, b} and server uids {b, c} store
                            // only c.
                            List<UserEntity> userEntities = getNotLocalUser(PDBHelper.getInstance().SearchUser(), userList);
                            PDBHelper.getInstance().addAllUser(userEntities);
                        } else {
                            PDBHelper.getInstance().addAllUser(userList);
                        }
                        //存入后才标记已同步过服务器账号
                        SPutils.getUtils(zActivity).putBoolean("isFirst", false);
                    } catch (Exception e) {
                        // An exception thrown before putBoolean leaves 'isFirst' true, so the sync
                        // is tried again on the next start.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRequestBefore() {

            }

            //从服务器账号列表中移除本地已存在的账号
            private List<UserEntity> getNotLocalUser(List<UserEntity> locUser, List<UserEntity> severUser) {
                // Removes from severUser every entry whose uid also appears locally and returns
                // that same list, so the caller's userList is changed in place. Each local entry
                // is compared with each server entry, and a null uid on a local entry throws.
                List<UserEntity> temp = new ArrayList<>();
                for (UserEntity uLoc : locUser) {
                    for (UserEntity uSev : severUser) {
                        if (uLoc.getUid().equals(uSev.getUid())) {
                            temp.add(uSev);
                        }
                    }
                }
                for (UserEntity tempUser : temp) {
                    // Removal goes through equals, which finds these entries because they were
                    // taken from severUser itself.
                    severUser.remove(tempUser);
                }
                return severUser;
            }
        });
    }

    /**
     * 获取公告和回调弹窗
     */
    //显示公告和浮点按钮
    private void getDialogAndNotice() {
        PRequest.getDialogAndNotice(new PCallBack<DialogNoticeData>() {
            @Override
            public void onRequestBefore() {
            }
            @Override
            public void onSuccess(final DialogNoticeData result) {
                if (result != null) {
                    //isShow为1时初始化公告
                    if ("1".equals(result.notice_data.isShow)) {
                        // notice_data must be present and time must hold a decimal integer, or
                        // parseInt throws out of onSuccess; dialog_data is likewise read without a
                        // null check.
                        Notice.getInstance().init(
                                zActivity,
                                result.notice_data.data,          //公告内容
                                result.notice_data.url,           //跳转url
                                Integer.parseInt(result.notice_data.time)  //时间
                        );
                    }
                    if("yes".equals(result.dialog_data.iconshow)){
                        // 初始化悬浮球
                        Buoy.getInstance(zActivity).init(new FloastCallBack() {
                            @Override
                            public void onClick() {
                                // Because result is captured, every tap opens the centre with the
                                // iconinfo from this one response.
                                new BuoyCenterUI(result.dialog_data.iconinfo).show();
                            }
                        });
                    }
                }
            }
        });
    }


    //检查游客开关
    private void checkGuestStatus() {

        PRequest.checkGuestSwitch(new PCallBack<GuestStatus>() {

            @Override
            public void onSuccess(GuestStatus result) {
                if (result != null) {
                    // A null result keeps the current value.
                    GuestStatus = result.isStatus();
                }
            }

            @Override
            public void onRequestBefore() {
            }
        });

    }

}
