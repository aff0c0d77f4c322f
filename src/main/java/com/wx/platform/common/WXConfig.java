/*
 * Holds the server path constants, a table from platform ids to numeric channel ids, and static
 * helpers that the SDK shares for manifest meta-data, request signing, a downloaded domain text
 * file, preferences, the device id and dialogs. Request URLs are built from three parts: the
 * static HOST, a path constant, and the signed query from getParameter, which reads the site and
 * key through getParamBundle. getChannelID turns WXBaseInfo.gPlatformId into the channel number
 * that onChannelRequest puts in its JSON body and onUserRequest sends as a form field. download
 * writes the text file into the app files directory, and ReadTxtFile reads it from there, so
 * ReadTxtFile returns text only after a download has worked.
 */
package com.wx.platform.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.wx.platform.WXUserCallBackListener;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXMD5Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several paths end with "?" so a query string can be added straight after them, as onUserRequest
 * does with APP_SERVER_URL_GETUSER and getParameter.
 */
public class WXConfig {

	/**
	 * Base address that goes in front of the path constants. onUserRequest joins it with plain
	 * string concatenation, so it must be set before that call, or the URL will begin with "null".
	 */
	public static String HOST;
	
	private static final String TAG = "WXConfig";
	
	//获取360的用户信息
	public static final String DEMO_APP_SERVER_URL_GET_TOKEN = "/sdk/getuser/100/1_5_0?";
	//360支付回调
	public static final String DEMO_APP_SERVER_URL_360_PAY_CALLBACK = "/sdk_callback/pay360";
	//获取用户信息
	public static final String DEMO_APP_SERVER_URL_GET_USER = "/sdk_callback/payback/215/3_1_1"; 
	//获取Samung的支付信息
	public static final String DEMO_APP_SERVER_URL_Samsung_PAY_CALLBACK = "/sdk_callback/payback/147/1_0_1?";
	//三星支付回调
	public static final String DEMO_APP_SERVER_URL_SanXing_PAY_CALLBACK = "/sdk_callback/paysanxing";
	//获取YouKu的用户信息
	public static final String DEMO_APP_SERVER_URL_YouKu_GETUSER = "/sdk/getyoukuuser?";
	//获取YouKu 1.9.4版本的用户信息
	public static final String DEMO_APP_SERVER_URL_YouKu_GETUSER_1_9_4 = "/sdk/getuser/110/1_9_4?";
	//获取XingYun的用户信息
	public static final String DEMO_APP_SERVER_URL_XingYun_GETUSER = "/sdk/getxingyunuser?";
	//XingYun支付回调
	public static final String DEMO_APP_SERVER_URL_XingYun_PAY_CALLBACK = "/sdk_callback/payxingyun";
	//通知YouKu的订单信息
	public static final String DEMO_APP_SERVER_URL_YouKu_PAY_CALLBACK = "/sdk_callback/payback/110/1_9_4";
	//通知互冠的订单信息
	public static final String DEMO_APP_SERVER_URL_HuGuan_PAY_CALLBACK = "/sdk_callback/payback/197/2_0_4?";
	
	// 创建渠道用户
	public static final String APP_SERVER_URL_GETUSER = "/sdk/createChannelUser?";
	// 获取渠道用户信息
	public static final String APP_SERVER_URL_GETCHANNELUSER = "/sdk_callback/getChannelUserInfo?";
	// 获取渠道支付订单
	public static final String APP_SERVER_URL_GETCHANNELORDER = "/sdk_callback/getchannelpayorder?";
	
	/********************************************* 安峰 ***************************************************/
	// 获取安峰的用户信息
	public static final String DEMO_APP_SERVER_URL_ANFENG_GETUSER = "/sdk_callback/payback/117/2_3_0";
	// 支付成功校验地址
	public static String DEMO_APP_SERVER_URL_ANFENG_PAY_CALLBACK = "/sdk_callback/payback/117/5_0_1";

	/********************************************* OPPO ***************************************************/
	// 获取OPPO的支付信息
	public static final String DEMO_APP_SERVER_URL_OPPO_PAY_CALLBACK = "/sdk_callback/payback/132/2_0_0";

	/********************************************* UC ***************************************************/
	public static final String DEMO_APP_SERVER_URL_UC_GETUSER = "/sdk/getucuser?";

	/********************************************* MZW ***************************************************/
	public static final String DEMO_APP_SERVER_URL_MZW_GETUSER = "/sdk/getmzwuser?";

	/********************************************* 37wan ***************************************************/
	public static final String DEMO_APP_SERVER_URL_37WAN_GETUSER = "/sdk/getuser/152/2_0_2?";
	
	/********************************************* iTools ***************************************************/
	// iTools支付成功校验
	public static final String DEMO_APP_SERVER_URL_ITOOLS_PAY_IS_SUCCESS = "/sdk/checkpaysuccess?";

	// 获取爱游戏的用户信息
	public static final String DEMO_APP_SERVER_URL_AIYX_GETUSER = "/sdk/getdxlovegameuser?";
	
	// U8SDK
	public static final String DEMO_APP_SERVER_URL_U8SDK_PAY_CALLBACK = "/sdk_callback/payback/198/1_5";

	/********************************************* 订单 ***************************************************/
	// 创建订单
	public static final String DEMO_APP_SERVER_URL_CREATE_ORDER = "/sdk/createorder?";
	// 客户端支付成功通知
	public static final String DEMO_APP_SERVER_URL_PAY_SUCCESS = "/sdk/clientpaysuccess?";
	// 支付成功校验
	public static final String DEMO_APP_SERVER_URL_CHECKORDERSUCCESS = "/sdk/checkpaysuccess?";

	/********************************************* 暴风 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_BAOFENG_GETUSER = "/sdk/getbaofenguser?";
	public static final String DEMO_APP_SERVER_URL_BAOFENG_PAY_CALLBACK = "/sdk_callback/paybaofeng";

	/********************************************* 快用 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_KUAIYONG_GETUSER = "/sdk/getuser/105/2_2_1?";

	/********************************************* 应用宝 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_YYB_PAY_BACK = "/sdk_callback/payback/111/1_2_2";

	/********************************************* 酷派 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_KUPAI_GETUSER = "/sdk/getuser/133/1_2_2?";
	public static final String DEMO_APP_SERVER_URL_KUPAI_PAY_CALLBACK = "/sdk_callback/paykupai";
	public static final String DEMO_APP_SERVER_URL_KUPAI_PAY_GETORDER = "/sdk/getkupaiorder?";
	/**
	 * The number after payback/, getuser/ or getorder/ in these paths matches a value in
	 * getChannelID's table; here 133 is the value mapped from "kp".
	 */
	public static final String DEMO_APP_SERVER_URL_KUPAI_PAY_GETORDER_1_2_5 = "/sdk_callback/payback/133/1_2_2?";

	/********************************************* 联想 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_Lenovo_GETUSER = "/sdk/getlianxianguser?";
	public static final String DEMO_APP_SERVER_URL_Lenovo_PAY_CALLBACK = "/sdk_callback/payback/134/2_4_0";

	/********************************************* 金立 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_JINLI_CREATE_PAY = "/sdk/getjinliorder?";
	/**
	 * Same value as DEMO_APP_SERVER_URL_JINLI_CREATE_PAY, so both names point to one endpoint.
	 */
	public static final String DEMO_APP_SERVER_URL_JINLI_GETORDER = "/sdk/getjinliorder?";

	/********************************************* 应用汇 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_YINGYONGHUI_PAY_CALLBACK = "/sdk_callback/payback/137/7_0_0";
	public static final String DEMO_APP_SERVER_URL_YingYongHui_CREATE_ORDER = "/sdk_callback/payyingyonghui";

	/********************************************* vivo ***************************************************/
	public static final String DEMO_APP_SERVER_URL_VIVO_PAY_INFO = "/sdk/getorder/138/3_0_1?";

	/********************************************* 魅族 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_MEIZU_CREATE_ORDER = "/sdk/getmeizuorder?";

	/********************************************* 顺网 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_ShunWang_GET_TOKEN = "/sdk/gettoken/142/2_2_2?";
	/**
	 * Uses the same channel and version segments (142/2_2_2) as the token path above, but under
	 * sdk_callback/payback.
	 */
	public static final String DEMO_APP_SERVER_URL_ShunWang_PAY_CALLBACK = "/sdk_callback/payback/142/2_2_2?";

	/********************************************* 地匠 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_DiJiang_GETUSER = "/sdk/getuser/156/1_1?";

	/********************************************* 游戏圈 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_YOUXIQUN_CREATE_ORDER = "/sdk/getorder/157/2_1_3?";
	public static final String DEMO_APP_SERVER_URL_YOUXIQUN_GETUSER = "/sdk/getuser/157/2_1_3?";

	/********************************************* 乐视 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_LeShi_PAY_CALLBACK = "/sdk_callback/payback/158/2_3_1";

	/********************************************* yyc ***************************************************/
	public static final String DEMO_APP_SERVER_URL_YOUYOUCUN_PAY_CALLBACK = "/sdk_callback/payback/159/3_0_1/100";

	/********************************************* 斗鱼 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_DouYue_GETUSER = "/sdk/getuser/164/3_0_0?";

	/********************************************* 爱尚游戏 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_AiShangYouXi_GETUSER = "/sdk/getuser/166/1_3?";

	/********************************************* 简游 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_JIANYOU_GETUSER = "/sdk_callback/payback/172/1_0_1";

	/********************************************* 有佚春秋 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_YOUYICHUNQIU_CREATORDER = "/sdk/getorder/177/1_2?";
	public static final String DEMO_APP_SERVER_URL_YOUYICHUNQIU_GETUSER = "/sdk/getuser/177/1_2";

	/********************************************* tt语音 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_TTYuYin_PAY_CALLBACK = "/sdk_callback/payback/181/2_2_3";

	/********************************************* 酷游戏 ***************************************************/
	public static final String DEMO_APP_SERVER_URL_KUYOUXI_PAY_CALLBACK = "/sdk_callback/payback/187/2_3";

	/********************************************* jiusou ***************************************************/
	public static final String DEMO_APP_SERVER_URL_JiuSou_PAY_CALLBACK = "/sdk_callback/payback/212/2_0_0";

	/********************************************* yinghun ***************************************************/
	public static final String DEMO_APP_SERVER_URL_YingHun_PAY_CALLBACK = "/sdk_callback/payback/213/1_0_5_2?";

	/********************************************* kuoyou ***************************************************/
	public static final String DEMO_APP_SERVER_URL_KuoYou_PAY_CALLBACK = "/sdk_callback/payback/215/3_1_1";
    
	/************************************************** 渠道 ********************************************/
	public static String CHANNELID;
	
	/**
	 * Looks up WXBaseInfo.gPlatformId in a table that is rebuilt on every call and returns the
	 * matching channel number as a string, for example "oppo" gives "132". Lookup is exact and
	 * case-sensitive ("Lenovo" matches but "lenovo" does not). An unknown or null platform id
	 * returns null.
	 */
	public static String getChannelID() {
		String gPlatformId = WXBaseInfo.gPlatformId;
		
		 Map<String,String> channeIdStringMap = new HashMap<>();
		 
		 channeIdStringMap.put("360", "100");
		 channeIdStringMap.put("bd", "101");
		 channeIdStringMap.put("uc", "102");
		 channeIdStringMap.put("wdj", "103");
		 channeIdStringMap.put("pps", "104");
		 channeIdStringMap.put("ky", "105");
		 channeIdStringMap.put("mi", "106");
		 channeIdStringMap.put("sg", "107"); 
		 channeIdStringMap.put("4399", "108");
		 channeIdStringMap.put("mzw", "109");
		 channeIdStringMap.put("yk", "110");
		 channeIdStringMap.put("yyb", "111"); 
		 channeIdStringMap.put("bf", "112");
		 channeIdStringMap.put("ppw", "113");
		 channeIdStringMap.put("its", "114");
		 channeIdStringMap.put("kd", "115");
		 channeIdStringMap.put("p8", "116");
		 channeIdStringMap.put("anfeng", "117"); 
		 channeIdStringMap.put("fy", "118"); 
		 channeIdStringMap.put("youlong", "119"); 
		 channeIdStringMap.put("zd", "120");
		 channeIdStringMap.put("yyk", "121");
		 channeIdStringMap.put("yy", "122");
		 channeIdStringMap.put("mz", "123");
		 channeIdStringMap.put("shoumeng", "124");//首盟
		 channeIdStringMap.put("dl", "125");
		 channeIdStringMap.put("ppzs", "126");
		 channeIdStringMap.put("tbt", "127"); 
		 channeIdStringMap.put("aszs", "129");
		 channeIdStringMap.put("xyzs", "130");
		 channeIdStringMap.put("hmzs", "131");
		 channeIdStringMap.put("oppo", "132"); 
		 channeIdStringMap.put("kp", "133");
		 channeIdStringMap.put("Lenovo", "134");//联想
		 channeIdStringMap.put("hw", "135");// 华为 渠道id 135 
		 channeIdStringMap.put("jl", "136");// 金立
		 channeIdStringMap.put("yyh", "137"); // 应用汇
		 channeIdStringMap.put("vivo", "138"); // ViVo Sdk
		 channeIdStringMap.put("xunlei", "139"); // 迅雷
		 channeIdStringMap.put("mzyw", "140"); // mzyw
		 channeIdStringMap.put("pj", "141"); // 朴交 渠道id 141
		 channeIdStringMap.put("shunwang", "142"); // 顺网
		 channeIdStringMap.put("az", "143"); // 安卓市场 渠道id 143
		 channeIdStringMap.put("yj", "144");// 游戏家
		 channeIdStringMap.put("ym", "145");//游猫
		 channeIdStringMap.put("samsung", "147"); //三星  147
		 channeIdStringMap.put("xy", "148"); //星游  148 
		 channeIdStringMap.put("aiyx", "149"); //爱游戏   149
		 channeIdStringMap.put("cc", "150"); // 520cc 150
		 channeIdStringMap.put("kg", "151"); //渠道id kg
		 channeIdStringMap.put("37w", "152"); //渠道id37wan 
		 channeIdStringMap.put("hm", "153"); //渠道id hm
		 channeIdStringMap.put("yxd", "154"); //渠道id yxd
		 channeIdStringMap.put("qtld", "155"); //渠道id qtld
		 channeIdStringMap.put("dj", "156"); //地匠渠道id156
		 channeIdStringMap.put("yxq", "157"); //游戏圈渠道id157
		 channeIdStringMap.put("ls", "158"); //乐视渠道id158
		 channeIdStringMap.put("yyc", "159");// yyc
		 channeIdStringMap.put("kw", "160"); //酷我渠道id160 
		 channeIdStringMap.put("7k7k", "161"); // 7k7k
		 channeIdStringMap.put("qxz", "162"); // qxz
		 channeIdStringMap.put("xinlang", "163"); // 新浪
		 channeIdStringMap.put("douyu", "164");// 斗鱼
		 channeIdStringMap.put("sk", "165");// sk
		 channeIdStringMap.put("asyx", "166"); // 爱尚游戏 166
		 channeIdStringMap.put("mmy", "167");// 米么玩
		 channeIdStringMap.put("tangteng", "170");// 游戏邦
		 channeIdStringMap.put("kaopu", "171");// 烤葡
		 channeIdStringMap.put("jianyou", "172");// 简游平台	 172	jianyou
		 channeIdStringMap.put("pptv", "174");
		 channeIdStringMap.put("changba", "175");// 唱吧平台
		 channeIdStringMap.put("yycq", "177");// 有佚春秋
		 channeIdStringMap.put("zongsi", "178"); // 糉似
		 channeIdStringMap.put("kuaifa", "179");// 快发
		 channeIdStringMap.put("liebao", "180");// 猎豹
		 channeIdStringMap.put("ttyuyin", "181"); // tt语音
		 channeIdStringMap.put("pengyouwan", "182"); // 朋友玩
		 channeIdStringMap.put("xinruilianzhong", "183");// 信睿联众
		 channeIdStringMap.put("gaoquwang", "184");// 高趣网
		 channeIdStringMap.put("mengwan", "185");// 梦玩
		 channeIdStringMap.put("anqu", "186");// 暗区
		 channeIdStringMap.put("kuyouxi", "187");// 酷游戏
		 channeIdStringMap.put("lm", "188");// 乐米
		 channeIdStringMap.put("zy", "189");// 展游平台 189 zy
		 channeIdStringMap.put("alipay", "190");// 支付宝
		 channeIdStringMap.put("49you", "191");// 49you
		 
		 channeIdStringMap.put("sh", "194");// 爽货平台
		 channeIdStringMap.put("shrh", "195");// 爽货如歌
		  
		 channeIdStringMap.put("huguan", "197");//互冠
		 channeIdStringMap.put("u8sdk", "198");//u8sdk
		 channeIdStringMap.put("qgyayawan", "202");//群果丫丫玩
		 channeIdStringMap.put("yaowan", "200");//要玩
		 channeIdStringMap.put("mike", "203");//米客
		 channeIdStringMap.put("qiyutianxia", "206");//奇遇
		 channeIdStringMap.put("6kw", "208");//6kw
		 channeIdStringMap.put("xipu", "210");//膝普平台
		 channeIdStringMap.put("caohua", "211");// 草花
		 
		 channeIdStringMap.put("jiusou", "212");// jiusou
		 channeIdStringMap.put("yinghun", "213");// yinghun
		 channeIdStringMap.put("kaola", "214");// kaola
		 channeIdStringMap.put("kuoyou", "215");// kuoyou
		 
		 channeIdStringMap.put("xinji", "216"); // 恺英渠道 xinji
		 channeIdStringMap.put("quick", "218"); // 九趣渠道 quick
		 channeIdStringMap.put("qqyayawan" , "219"); // qqyayawan
		 
		 // HashMap.get(null) returns null here because no null key is put, so a missing platform
		 // id gives a null channel, not an exception.
		 String channeId = channeIdStringMap.get(gPlatformId);
		
		// 返回对应渠道 ID 值
		return channeId;
	}
	
	/**
	 * 获取MetaData信息
	 * 
	 * @return
	 */
	public static Bundle getParamBundle(Activity mContext) {
		// Stays null when the package lookup throws. It is also null when the manifest declares no
		// meta-data, because metaData is then null.
		Bundle bundle = null;
		
		try {
			bundle = mContext
					.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA).metaData;
		} catch (Exception e) {
			WXHelper.getInstance(mContext).e(TAG, "GET_META_DATA:" + "失败");
		}
		
		return bundle;
	}

	/**
	 * 获取规范字段：站点id，签名Sign，时间
	 * 
	 * @return
	 */
	public static String getParameter(Activity mContext) {
		// The same time value is both signed and sent, so a receiver can rebuild the signature
		// from the site, the time and its own copy of the key.
		long time = WXConfig.makeTimeStamp();
		Bundle param = WXConfig.getParamBundle(mContext);
		// Result has the form site=S&sign=md5(S+T+K) in lower case&time=T. For example, with site
		// 7 and time 1000 the hashed text is "71000" followed by the key. A missing meta-data
		// string is joined in as the text "null".
		return "site="
				+ param.getString("play800_site")
				+ "&sign="
				+ WXMD5Utils.MD5(
						param.getString("play800_site") + time
								+ param.getString("play800_key"))
						.toLowerCase() + "&time=" + time;
	}

	/**
	 * 拼接MetaData和gameInfoDate
	 * 
	 * @return
	 */
	private static String splice(Activity mContext, Bundle gameInfoBundle) {

		// A null bundle gives an empty string, so the posted "data" field is empty and not a JSON
		// object.
		if (gameInfoBundle == null) {
			return "";
		}

		JSONObject data = new JSONObject();
		try {
			// site and channel are put first, so a game-info key with the same name written in the
			// loop below replaces them. org.json drops a key whose value is null, so an unknown
			// channel leaves no channel field.
			data.put("site", getParamBundle(mContext).getString("play800_site"));
			data.put("channel", getChannelID());
			for (String key : gameInfoBundle.keySet()) {
				// Each bundle value is stored as a JSON value. A JSONException from a value JSON
				// cannot hold stops the loop, and the fields added so far are still returned.
				data.put(key, gameInfoBundle.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return data.toString();
	}

	/**
	 * 返回签名时时间戳，单位秒(10 digits, second)
	 * 
	 * @return
	 */
	public static long makeTimeStamp() {
		// Integer division truncates to whole seconds, for example 1234567 ms becomes 1234.
		return System.currentTimeMillis() / 1000l;
	}

	/**
	 * 获取Drawable资源
	 * 
	 * @param context
	 * @param name 
	 * @return 
	 */
	public static int getDrawableResourceId(Context context, String name) {
		// getIdentifier looks the name up among the drawables of this package and gives 0 when
		// nothing matches.
		int id = context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());

		if (id == 0) {
			// Turns "not found" into -1 for callers.
			id = -1;
		}

		return id;
	}

	@SuppressLint("NewApi")
	public static boolean download(Context context, String cidNumber) {

		// getTextUrl returns the files directory, which is the same directory openFileOutput
		// writes to, so this deletes the same file that the copy below recreates and ReadTxtFile
		// reads.
		File file = new File(getTextUrl(context), "domain_url.txt");
		if (file.exists()) {
			// Deleting first means a failed fetch leaves no earlier copy behind; a fetch that
			// fails partway leaves only the bytes written so far.
			file.delete();
		}
		// The cast to Activity throws ClassCastException for other contexts, and the catch below
		// takes it like any other failure.
		try {
			// cidNumber selects the path segment, so it becomes part of the URL as given.
			String textUrl = getParamBundle((Activity) context).getString("play800_domain")
					+ cidNumber + "/domain_url.txt";

			byte[] buffer = new byte[1024];
			int length = 0;

			// 将文本文件保存在应用私有目录下
			// Both streams are closed, also when the copy fails.
			try (InputStream inputStream = new URL(textUrl).openConnection().getInputStream();
					OutputStream outputStream = context.openFileOutput("domain_url.txt", Context.MODE_PRIVATE)) {
				// read returns -1 only at end of stream, and each pass writes just the length
				// bytes it got.
				while ((length = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, length);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		return true;
	}

	/**
	 * Reads the file written by download and joins its lines with no separator, so line breaks are
	 * lost. It returns an empty string when the file is a directory, is missing or cannot be read.
	 */
	public static String ReadTxtFile(Context context) {
		String TextUrl = getTextUrl(context);
		String show = "";

		File file = new File(TextUrl, "domain_url.txt");
		// A path that is missing is not a directory, so it reaches the try and is reported by the
		// FileNotFoundException branch.
		if (file.isDirectory()) {
			Log.e("ReadTxtFile", "The File doesn't not exist.");
		} else {
			try {
				InputStream inputStream = new FileInputStream(file);
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				while ((receiveString = bufferedReader.readLine()) != null) {
					show += receiveString;
				}
				inputStream.close();
			} catch (FileNotFoundException e) {
				Log.d("ReadTxtFile", "The File doesn't not exist.");
			} catch (IOException e) {
				Log.d("ReadTxtFile", e.getMessage());
			}
		}
		return show;
	}

	/**
	 * Internal storage directory of the app, private to it.
	 */
	public static String getTextUrl(Context context) {
		return context.getFilesDir().getPath();
	}
	
	
	
	/**
	 * Writes into the private preferences file "wxsdk"; commit saves synchronously on the calling
	 * thread.
	 */
	public static void setSharedPreferences(Activity mContext, String key,
			String value) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"wxsdk", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value).commit();
	}
	
	/**
	 * Reads from the same "wxsdk" file that setSharedPreferences writes; a key that was never
	 * stored gives an empty string.
	 */
	public static String getSharedPreferences(Activity mContext, String key) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"wxsdk", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

	public static String getDeviceID(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission and may return null. Null or an empty
		// string is replaced below.
		String udid = tm.getDeviceId();
		if (TextUtils.isEmpty(udid)) {
			udid = "000000000000";// 无IMEI码的平板，用DUMMY作为udid。
		}
		return udid;
	}
	
	/**
	 * Shows a network-failure dialog. Its confirm button starts the app's launch activity again
	 * with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above that one if it is already in
	 * the task.
	 */
	@SuppressLint("NewApi")
	public static void showTip(final Activity mContext) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle("帮助");
		builder.setMessage("网络连接失败,请检查网络!");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int id) {
		        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        mContext.startActivity(intent);
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Posts a single form field named "data" whose value is the JSON from splice, to the full URL
	 * the caller passes. Any exception while the request is built or started is swallowed, so the
	 * listener gets no callback in that case.
	 */
	public static void onChannelRequest(final Activity context,final Bundle gameInfoDataBundle, WXSdkHttpListener listener,String data_url) {
		try {
			WXSdkHttpTask httpTask = new WXSdkHttpTask(context);
			List<NameValuePair> post_params = new ArrayList<NameValuePair>();
			// getValue runs splice each time it is called, so the JSON is built when the HTTP task
			// reads the field, not when this pair is created.
			NameValuePair nameValuePairData = new NameValuePair() {
				@Override
				public String getValue() {
					return splice(context, gameInfoDataBundle);
				}
				@Override
				public String getName() {
					return "data";
				}
			};
			post_params.add(nameValuePairData);
			httpTask.doPost(listener, post_params, data_url);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 获取渠道用户ID
	 * 
	 * @param context
	 * @param uid
	 * @param userName
	 * @param listener
	 */
	public static void onUserRequest(final Activity context, final String uid, final String userName, final WXUserCallBackListener listener) {
		try {
			// Form fields and their values are fixed here; the response handler below turns the
			// result into exactly one loginSuccess or loginFailure call.
			WXSdkHttpTask httpTask = new WXSdkHttpTask(context);
			List<NameValuePair> post_params = new ArrayList<NameValuePair>();
			
			NameValuePair nameValuePairChannelId = new NameValuePair() {
				@Override
				public String getValue() { 
					return getChannelID();
				}
				
				@Override
				public String getName() { 
					return "channelid";
				}
			};
			
			NameValuePair nameValuePairUid = new NameValuePair() {
				@Override
				public String getValue() { 
					return uid;
				}
				
				@Override
				public String getName() { 
					return "channelUid";
				}
			};
			
			NameValuePair nameValuePairUserName = new NameValuePair() {
				@Override
				public String getValue() { 
					return userName;
				}
				
				@Override
				public String getName() { 
					return "channelUserName";
				}
			};
			
			NameValuePair nameValuePairPoadId = new NameValuePair() {
				@Override
				public String getValue() { 
					// replace removes every "A" in the value, not only a leading one, for example
					// "A12A3" becomes "123". A missing aid entry throws when the field is read.
					return getParamBundle(context).getString("play800_aid").replace("A", "");
				}
				
				@Override
				public String getName() { 
					return "aid";
				}
			};
			
			// udid and adid both carry getDeviceID, so the server receives the same value under
			// two names.
			NameValuePair nameValuePairUdid = new NameValuePair() {
				@Override
				public String getValue() {
					return getDeviceID(context);
				}
				@Override
				public String getName() {
					return "udid";
				}
			};
			
			NameValuePair nameValuePairAdid = new NameValuePair() {
				@Override
				public String getValue() {
					return getDeviceID(context);
				}
				@Override
				public String getName() {
					return "adid";
				}
			};
			
			// Fields are added in this order; adid comes before udid.
			post_params.add(nameValuePairChannelId);
			post_params.add(nameValuePairUid);
			post_params.add(nameValuePairUserName);
			post_params.add(nameValuePairPoadId);
			post_params.add(nameValuePairAdid);
			post_params.add(nameValuePairUdid);

			WXSdkHttpListener mHttpListener = new WXSdkHttpListener() {

				@Override
				public void onResponse(String response) {
					
					// An empty response reports loginFailure.
					if (!TextUtils.isEmpty(response)) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							// data is read before result, so a response without a data object
							// throws JSONException and ends in loginFailure even when result is 0.
							JSONObject dataJSONObject = jsonObject.getJSONObject("data");
							int result = jsonObject.getInt("result");
							// Only result 0 counts as success; the uid and channelUserName it
							// reports come from the data object.
							if (result == 0) {
								
								String channelUid = dataJSONObject.getString("uid");
								
								String playUserName = dataJSONObject.getString("channelUserName");
								
								listener.loginSuccess(channelUid, playUserName);					
							} else {
								Log.e("WXConfig", "onUserRequest errorcode :"+ dataJSONObject.getString("errorcode"));
								Log.e("WXConfig", "onUserRequest msg :"+ dataJSONObject.getString("msg"));
								// Missing errorcode or msg fields throw JSONException, which the
								// catch below turns into the generic failure message.
								listener.loginFailure(dataJSONObject.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							listener.loginFailure("请求异常");
						}
					} else {
						listener.loginFailure("请求异常");
					}
				}

				@Override
				public void onCancelled() {
					listener.loginFailure("请求异常");
				}

			};
			// APP_SERVER_URL_GETUSER ends with "?", so the signed query from getParameter follows
			// it directly. An exception here, such as missing meta-data, goes to the outer catch
			// and reports loginFailure.
			String data_url = HOST + APP_SERVER_URL_GETUSER + getParameter(context);
			
			httpTask.doPost(mHttpListener, post_params, data_url);
		} catch (Exception e) {
			listener.loginFailure("请求异常");
		}
	}
	
	/**
	 * Returns the app label as shown to users, loaded through the package manager, or an empty
	 * string when the package lookup fails.
	 */
	public static String getAppliactionName(Activity context) {
		String applicationName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager
					.getPackageInfo(context.getApplication().getPackageName(),
							0);
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			applicationName = applicationInfo.loadLabel(packageManager)
					.toString();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return applicationName;
	}

}
