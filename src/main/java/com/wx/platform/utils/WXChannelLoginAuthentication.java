/*
 * Builds the JSON request bodies for a login-verification step, one payload method per SDK
 * variant. Callers get the one shared instance from getInstance, passing the current Activity, and
 * then call the method for their SDK. Every payload method first calls publicParameters, which
 * adds "site" (read through that Activity's config bundle) and "channel" (from WXConfig). It then
 * adds its own keys from the arguments and serializes the object with toString. Most methods also
 * copy the result into one of the public static *_Login_Verify_Info fields, so other code can read
 * the last payload; the methods from getRAW_ShenHai to the end only return it, and a JSONException
 * makes the result null.
 */
package com.wx.platform.utils;

import android.app.Activity;

import com.wx.appserver.WXTokenInfo;
import com.wx.platform.common.WXConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only per-instance state is the Activity that publicParameters reads through. Each payload is
 * either returned or parked in the static fields below, so no payload call depends on an earlier
 * one.
 */
@SuppressWarnings("UnusedDeclaration")
public class WXChannelLoginAuthentication {
	/**
	 * The Activity of the latest getInstance call.
	 */
	private Activity context;
	/**
	 * Created lazily under the class lock in getInstance and null until the first call to it, so
	 * the payload methods can only be reached through getInstance.
	 */
	private static WXChannelLoginAuthentication instance;

	/**
	 * Private, so getInstance is the only way to create an instance; the Activity stored here is
	 * replaced on every later getInstance call.
	 */
	private WXChannelLoginAuthentication(Activity context) {
		this.context = context;
	}

	/**
	 * Returns the one shared builder, creating it on first call. It keeps the Activity passed in,
	 * so 'site' is read through the latest one.
	 */
	public static WXChannelLoginAuthentication getInstance(Activity context) {
		// This unlocked first check lets every call after creation skip the monitor.
		if (instance == null) {
			synchronized (WXChannelLoginAuthentication.class) {
				// The second check inside the lock stops two threads that both saw null above from
				// each building an instance.
				if (instance == null) {
					instance = new WXChannelLoginAuthentication(context);
				}
			}
		}
		// On the first call this repeats what the constructor did; after that it is the only place
		// the stored Activity changes.
		instance.context = context;
		return instance;
	}

	/**
	 * Static result slots. Most builders assign the string they are about to return to one of
	 * these, so a slot holds the payload from the most recent call that writes it, and stays null
	 * before any such call. Some slots are written by a builder with a different name: getRAW_4399
	 * fills the SSJJ slot and getRAW_YYH fills the YingYongHui slot. Being static, a slot is
	 * shared by all callers, and a newer call replaces an older payload.
	 */
	public static String SSJJ_Login_Verify_Info;
	public static String AnZhi_Login_Verify_Info;
	public static String AiYouXi_Login_Verify_Info;
	public static String ChaCha_Login_Verify_Info;
	public static String KaoPu_Login_Verify_Info;
	public static String Lenovo_Login_Verify_Info;
	public static String KuPai_Login_Verify_Info;
	public static String XinLang_company_Login_Verify_Info;
	public static String MZYW_Login_Verify_Info;
	public static String MMY_company_Login_Verify_Info;
	public static String SJYou_company_Login_Verify_Info;
	public static String SQW_company_Login_Verify_Info;
	public static String TangTeng_Login_Verify_Info;
	public static String PengYouWan_Login_Verify_Info;
	public static String KuYouXi_company_Login_Verify_Info;
	public static String QTLD_company_Login_Verify_Info;
	public static String ShunWang_company_Login_Verify_Info;
	public static String Samsung_company_Login_Verify_Info;
	public static String DuoKu_Login_Verify_Info;
	public static String MeiZu_Login_Verify_Info;
	public static String SanXing_Login_Verify_Info;
	public static String MZW_Login_Verify_Info;
	public static String DangLe_Login_Verify_Info;
	public static String GaoQuWang_Login_Verify_Info;
	public static String ZongSi_Login_Verify_Info;
	public static String AiShangYouXi_company_Login_Verify_Info;
	public static String QiXiaZi_company_Login_Verify_Info;
	public static String YouYouCun_company_Login_Verify_Info;
	public static String YouYiChunQiu_company_Login_Verify_Info;
	public static String MengWan_company_Login_Verify_Info;
	public static String YouLong_company_Login_Verify_Info;
	public static String KuGou_company_Login_Verify_Info;
	public static String JianYou_Login_Verify_Info;
	public static String PPTV_Login_Verify_Info;
	public static String ShunWang_Login_Verify_Info;
	public static String KuWo_Login_Verify_Info;
	public static String DouYu_company_Login_Verify_Info;
	public static String LeShi_company_Login_Verify_Info;
	public static String YY_company_Login_Verify_Info;
	public static String YY_Login_Verify_Info;
	public static String YYB_company_Login_Verify_Info;
	public static String PaoJiao_Login_Verify_Info;
	public static String WDJ_Login_Verify_Info;
	public static String XY_Login_Verify_Info;
	public static String KuaiYong_Login_Verify_Info;
	public static String DiJiang_company_Login_Verify_Info;
	public static String UC_Login_Verify_Info;
	public static String BaiDu_Login_Verify_Info;
	public static String OPPO_Login_Verify_Info;
	public static String Vivo_Login_Verify_Info;
	public static String YingYongHui_Login_Verify_Info;
	public static String KuaiFa_company_Login_Verify_Info;
	public static String YouMi_Login_Verify_Info;
	public static String ShouMeng_Login_Verify_Info;
	public static String YouKu_Login_Verify_Info;
	public static String XunLei_Login_Verify_Info;
	public static String LieBao_Login_Verify_Info;
	public static String Qihoo360_company_Login_Verify_Info;
	public static String HaiMa_company_Login_Verify_Info;
	public static String PPS_Login_Verify_Info;
	public static String PiPaWang_company_Login_Verify_Info;
	public static String SoGou_Login_Verify_Info;
	public static String YouXiQun_company_Login_Verify_Info;
	public static String HW_Login_Verify_Info;
	public static String AnQu_company_Login_Verify_Info;
	public static String JinLi_Login_Verify_Info;
	public static String P8_Login_Verify_Info;
	public static String ZhuoDong_Login_Verify_Info;
	public static String YuJian_Login_Verify_Info;
	public static String ChangBa_company_Login_Verify_Info;
	public static String Baofeng_Login_Verify_Info;
	public static String Anfeng_Login_Verify_Info;
	public static String TTYuYin_Login_Verify_Info;
	public static String ALiPay_company_Login_Verify_Info;
	public static String ZhangYue_company_Login_Verify_Info;

	/**
	 * Adds sid and version to the shared keys. For example, sid "abc" and version "1.0" give an
	 * object holding site, channel, "sid":"abc" and "version":"1.0". With Android's org.json,
	 * putting a null value removes the key instead of writing JSON null, so a null sid simply
	 * leaves "sid" out.
	 */
	public String getRAW_AnZhi(String sid, String version) {
		// Starts as null so that a JSONException, which skips the toString assignment below, makes
		// the method return and store null.
		String AnZhi_Login_Verify_Json = null;
		try {
			JSONObject AnZhi_Login_Verify = new JSONObject();
			// Runs on the fresh object before the channel-specific keys, so site and channel
			// appear in every payload. If publicParameters fails, it catches and prints the error
			// itself, and this build goes on without the key that failed and any key after it.
			publicParameters(AnZhi_Login_Verify);
			AnZhi_Login_Verify.put("sid", sid);
			AnZhi_Login_Verify.put("version", version);
			// toString without an indent argument gives compact JSON with no added whitespace.
			AnZhi_Login_Verify_Json = AnZhi_Login_Verify.toString();
		} catch (JSONException e) {
			// The printed stack trace is the only record of the failure; the caller just sees
			// null.
			e.printStackTrace();
		}
		// This assignment sits outside the try, so the static slot is overwritten even when the
		// build failed, and it becomes null in that case.
		AnZhi_Login_Verify_Info = AnZhi_Login_Verify_Json;
		return AnZhi_Login_Verify_Json;
	}

	/**
	 * Sends uid, token and name, each under the parameter's own name; a null argument drops its
	 * key, as in getRAW_AnZhi.
	 */
	public String getRAW_4399(String uid, String token, String name) {
		String SSJJ_Login_Verify_Json = null;
		try {
			JSONObject SSJJ_Login_Verify = new JSONObject();
			publicParameters(SSJJ_Login_Verify);
			SSJJ_Login_Verify.put("uid", uid);
			SSJJ_Login_Verify.put("token", token);
			SSJJ_Login_Verify.put("name", name);
			SSJJ_Login_Verify_Json = SSJJ_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SSJJ_Login_Verify_Info = SSJJ_Login_Verify_Json;
		return SSJJ_Login_Verify_Json;
	}

	/**
	 * The AccessToken argument goes out under the snake-case key "access_token". Only the key
	 * literal, not the Java parameter name, reaches the JSON, so renaming the parameter changes
	 * nothing but editing the literal changes the payload.
	 */
	public String getRAW_AiYouXi(String AccessToken) {
		String AiYouXi_Login_Verify_Json = null;
		try {
			JSONObject AiYouXi_Login_Verify = new JSONObject();
			publicParameters(AiYouXi_Login_Verify);
			AiYouXi_Login_Verify.put("access_token", AccessToken);
			AiYouXi_Login_Verify_Json = AiYouXi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AiYouXi_Login_Verify_Info = AiYouXi_Login_Verify_Json;
		return AiYouXi_Login_Verify_Json;
	}

	/**
	 * The uid argument is written under the key "openid", together with token and version.
	 */
	public String getRAW_Anfeng(String uid, String token, String version) {
		String Anfeng_Json = null;
		try {
			JSONObject Anfeng_Login_Verify = new JSONObject();
			publicParameters(Anfeng_Login_Verify);
			Anfeng_Login_Verify.put("openid", uid);
			Anfeng_Login_Verify.put("token", token);
			Anfeng_Login_Verify.put("version", version);
			Anfeng_Json = Anfeng_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Anfeng_Login_Verify_Info = Anfeng_Json;
		return Anfeng_Json;
	}

	/**
	 * Adds the two keys shared by all payloads. Its own catch prints a JSONException and returns
	 * normally, so the calling builder keeps going and serializes whatever was added. Only
	 * JSONException is caught, here and in the builders, so any other exception from the WXConfig
	 * calls reaches the builder's caller. These keys go in first, so a later put with "site" or
	 * "channel" would replace them; no builder here uses either name.
	 */
	private void publicParameters(JSONObject json) {
		try {
			// Looked up on every payload call, not cached, through whichever Activity getInstance
			// stored last; if the looked-up string is null, "site" is left out.
			json.put("site", WXConfig.getParamBundle(context).getString("play800_site"));
			// The channel id comes from WXConfig alone, with no Activity argument.
			json.put("channel", WXConfig.getChannelID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends uid, name and session, each under the parameter's own name.
	 */
	public String getRAW_MeiZu(String uid, String name, String session) {
		String MeiZu_Json = null;
		try {
			JSONObject MeiZu_Login_Verify = new JSONObject();
			publicParameters(MeiZu_Login_Verify);

			MeiZu_Login_Verify.put("uid", uid);
			MeiZu_Login_Verify.put("name", name);
			MeiZu_Login_Verify.put("session", session);
			MeiZu_Json = MeiZu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MeiZu_Login_Verify_Info = MeiZu_Json;
		return MeiZu_Json;
	}

	/**
	 * Same shape as getRAW_MeiZu, except that the session value goes under "sessionid".
	 */
	public String getRAW_DuoKu(String uid, String name, String sessionid) {
		String DuoKu_Json = null;
		try {
			JSONObject DuoKu_Login_Verify = new JSONObject();
			publicParameters(DuoKu_Login_Verify);

			DuoKu_Login_Verify.put("uid", uid);
			DuoKu_Login_Verify.put("name", name);
			DuoKu_Login_Verify.put("sessionid", sessionid);
			DuoKu_Json = DuoKu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DuoKu_Login_Verify_Info = DuoKu_Json;
		return DuoKu_Json;
	}

	/**
	 * Two keys, uid and sessionToken, with the camel case of sessionToken kept in the JSON.
	 */
	public String getRAW_ZhuoDong(String uid, String sessionToken) {
		String ZhuoDong_Json = null;
		try {
			JSONObject ZhuoDong_Login_Verify = new JSONObject();
			publicParameters(ZhuoDong_Login_Verify);

			ZhuoDong_Login_Verify.put("uid", uid);
			ZhuoDong_Login_Verify.put("sessionToken", sessionToken);
			ZhuoDong_Json = ZhuoDong_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZhuoDong_Login_Verify_Info = ZhuoDong_Json;
		return ZhuoDong_Json;
	}

	/**
	 * Sends uid, sessionId and a key spelled "nikename", as the parameter is. The literal spelling
	 * is what appears in the payload, so changing it changes the key that receivers see.
	 */
	public String getRAW_MI(String uid, String sessionId, String nikename) {
		String MI_Json = null;
		try {
			JSONObject MI_Login_Verify = new JSONObject();
			publicParameters(MI_Login_Verify);
			MI_Login_Verify.put("uid", uid);
			MI_Login_Verify.put("sessionId", sessionId);
			MI_Login_Verify.put("nikename", nikename);
			MI_Json = MI_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZhuoDong_Login_Verify_Info = MI_Json;
		return MI_Json;
	}

	/**
	 * Builds the same three keys from the same arguments as getRAW_MZYW: version, id and name.
	 */
	public String getRAW_MZW(String id, String name, String version) {
		String MZW_Json = null;
		try {
			JSONObject MZW_Login_Verify = new JSONObject();
			publicParameters(MZW_Login_Verify);

			MZW_Login_Verify.put("version", version);
			MZW_Login_Verify.put("id", id);
			MZW_Login_Verify.put("name", name);
			MZW_Json = MZW_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MZW_Login_Verify_Info = MZW_Json;
		return MZW_Json;
	}

	/**
	 * memberId is written twice, under "memberId" and under "mid". For example, memberId "1001"
	 * yields both "memberId":"1001" and "mid":"1001". The nikename parameter goes out under the
	 * key "nickname".
	 */
	public String getRAW_DangLe(String memberId, String username, String nikename, String token, String version) {
		String DangLe_Json = null;
		try {
			JSONObject DangLe_Login_Verify = new JSONObject();
			publicParameters(DangLe_Login_Verify);

			DangLe_Login_Verify.put("memberId", memberId);
			DangLe_Login_Verify.put("username", username);
			DangLe_Login_Verify.put("nickname", nikename);
			DangLe_Login_Verify.put("token", token);
			DangLe_Login_Verify.put("mid", memberId);
			DangLe_Login_Verify.put("version", version);
			DangLe_Json = DangLe_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DangLe_Login_Verify_Info = DangLe_Json;
		return DangLe_Json;
	}

	/**
	 * Only token and version are added to the shared keys.
	 */
	public String getRAW_lenovo(String token, String version) {
		String lenovo_Json = null;
		try {
			JSONObject Lenovo_Login_Verify = new JSONObject();
			publicParameters(Lenovo_Login_Verify);
			Lenovo_Login_Verify.put("token", token);
			Lenovo_Login_Verify.put("version", version);
			lenovo_Json = Lenovo_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Lenovo_Login_Verify_Info = lenovo_Json;
		return lenovo_Json;
	}

	/**
	 * Only a token is added to the shared keys.
	 */
	public String getRAW_Jinli(String token) {
		String JinLi_Json = null;
		try {
			JSONObject JinLi_Login_Verify = new JSONObject();
			publicParameters(JinLi_Login_Verify);

			JinLi_Login_Verify.put("token", token);
			JinLi_Json = JinLi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JinLi_Login_Verify_Info = JinLi_Json;
		return JinLi_Json;
	}

	/**
	 * All five values are strings passed straight through, so ts is written as a JSON string, e.g.
	 * "ts":"42", not as a number.
	 */
	public String getRAW_HW(String playerId, String playerLevel, String playerSSign, String ts, String version) {
		String HW_Json = null;
		try {
			JSONObject HW_Login_Verify = new JSONObject();
			publicParameters(HW_Login_Verify);
			HW_Login_Verify.put("playerId", playerId);
			HW_Login_Verify.put("playerLevel", playerLevel);
			HW_Login_Verify.put("playerSSign", playerSSign);
			HW_Login_Verify.put("ts", ts);
			HW_Login_Verify.put("version", version);
			HW_Json = HW_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HW_Login_Verify_Info = HW_Json;
		return HW_Json;
	}

	/**
	 * The username parameter is written under camel-case "userName", which is a different JSON key
	 * from the lowercase "username" used by several other builders.
	 */
	public String getRAW_P8(String uid, String username, String sessionid) {
		String P8_Json = null;
		try {
			JSONObject P8_Login_Verify = new JSONObject();
			publicParameters(P8_Login_Verify);
			P8_Login_Verify.put("uid", uid);
			P8_Login_Verify.put("userName", username);
			P8_Login_Verify.put("sessionid", sessionid);
			P8_Json = P8_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		P8_Login_Verify_Info = P8_Json;
		return P8_Json;
	}

	/**
	 * Only sessionid is added to site and channel.
	 */
	public String getRAW_Baofeng(String sessionid) {
		String BaoFeng_Json = null;
		try {
			JSONObject BaoFeng_Login_Verify = new JSONObject();
			publicParameters(BaoFeng_Login_Verify);
			BaoFeng_Login_Verify.put("sessionid", sessionid);
			BaoFeng_Json = BaoFeng_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Baofeng_Login_Verify_Info = BaoFeng_Json;
		return BaoFeng_Json;
	}

	/**
	 * time is an int, so it is written as a JSON number: time 42 gives "time":42, not "time":"42".
	 * id and sign stay strings.
	 */
	public String getRAW_PPS(String id, int time, String sign) {
		String PPS_Json = null;
		try {
			JSONObject PPS_Login_Verify = new JSONObject();
			publicParameters(PPS_Login_Verify);
			PPS_Login_Verify.put("id", id);
			PPS_Login_Verify.put("time", time);
			PPS_Login_Verify.put("sign", sign);
			PPS_Json = PPS_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PPS_Login_Verify_Info = PPS_Json;
		return PPS_Json;
	}

	/**
	 * uid goes under "user_id"; session_key and version keep their own names.
	 */
	public String getRAW_SoGou(String uid, String session_key, String version) {
		String SoGou_Json = null;
		try {
			JSONObject SoGou_Login_Verify = new JSONObject();
			publicParameters(SoGou_Login_Verify);
			SoGou_Login_Verify.put("user_id", uid);
			SoGou_Login_Verify.put("session_key", session_key);
			SoGou_Login_Verify.put("version", version);
			SoGou_Json = SoGou_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SoGou_Login_Verify_Info = SoGou_Json;
		return SoGou_Json;
	}

	/**
	 * Differs from getRAW_YYNew, which sends account, sid and time and fills the YY_company slot;
	 * this one sends sessionId, account and version and fills the plain YY slot.
	 */
	public String getRAW_YY(String sessionId, String account, String version) {
		String YY_Json = null;
		try {
			JSONObject YY_Login_Verify = new JSONObject();
			publicParameters(YY_Login_Verify);
			// sessionId account version
			YY_Login_Verify.put("sessionId", sessionId);
			YY_Login_Verify.put("account", account);
			YY_Login_Verify.put("version", version);
			YY_Json = YY_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YY_Login_Verify_Info = YY_Json;
		return YY_Json;
	}

	/**
	 * Only a token is added to the shared keys.
	 */
	public String getRAW_Paojiao(String token) {
		String PaoJiao_Json = null;
		try {
			JSONObject PaoJiao_Login_Verify = new JSONObject();
			publicParameters(PaoJiao_Login_Verify);
			PaoJiao_Login_Verify.put("token", token);
			PaoJiao_Json = PaoJiao_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PaoJiao_Login_Verify_Info = PaoJiao_Json;
		return PaoJiao_Json;
	}

	/**
	 * Carries uid, token and appkey_id exactly as the caller gives them; nothing is derived from
	 * them here.
	 */
	public String getRAW_WDJ(String uid, String token, String appkey_id) {
		String WDJ_Json = null;
		try {
			JSONObject WDJ_Login_Verify = new JSONObject();
			publicParameters(WDJ_Login_Verify);
			WDJ_Login_Verify.put("uid", uid);
			WDJ_Login_Verify.put("token", token);
			WDJ_Login_Verify.put("appkey_id", appkey_id);
			WDJ_Json = WDJ_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WDJ_Login_Verify_Info = WDJ_Json;
		return WDJ_Json;
	}

	/**
	 * Builds exactly the key set of getRAW_MZW from the same (id, name, version) arguments, but
	 * stores into its own static slot, so the two payloads are kept apart even though their
	 * content rules match.
	 */
	public String getRAW_MZYW(String id, String name, String version) {
		String MZYW_Json = null;
		try {
			JSONObject MZYW_Login_Verify = new JSONObject();
			publicParameters(MZYW_Login_Verify);

			MZYW_Login_Verify.put("version", version);
			MZYW_Login_Verify.put("id", id);
			MZYW_Login_Verify.put("name", name);
			MZYW_Json = MZYW_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MZYW_Login_Verify_Info = MZYW_Json;
		return MZYW_Json;
	}

	/**
	 * Reads id, name and the access token from the WXTokenInfo at call time, and sends the token
	 * under "sessionid". A null tokenInfo throws NullPointerException, which the JSONException
	 * catch does not handle, so it reaches the caller and no static slot is written.
	 */
	public String getRAW_iTools(WXTokenInfo tokenInfo) {
		String UC_Json = null;
		try {
			JSONObject UC_Login_Verify = new JSONObject();
			publicParameters(UC_Login_Verify);
			UC_Login_Verify.put("id", tokenInfo.getId());
			UC_Login_Verify.put("name", tokenInfo.getName());
			UC_Login_Verify.put("sessionid", tokenInfo.getAccessToken());
			UC_Json = UC_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UC_Login_Verify_Info = UC_Json;
		return UC_Json;
	}

	/**
	 * AccessToken keeps its capitalised key here. The static slot is assigned inside the try, so
	 * after a JSONException it keeps the previous payload instead of becoming null. getRAW_DB
	 * writes the same slot.
	 */
	public String getRAW_Baidu(String AccessToken, String version) {
		String BaiDu_Json = null;
		try {
			JSONObject BaiDu_Login_Verify = new JSONObject();
			publicParameters(BaiDu_Login_Verify);
			BaiDu_Login_Verify.put("AccessToken", AccessToken);
			BaiDu_Login_Verify.put("version", version);
			BaiDu_Json = BaiDu_Login_Verify.toString();
			BaiDu_Login_Verify_Info = BaiDu_Json;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Still null if the build failed, even though the static slot was left untouched in that
		// case.
		return BaiDu_Json;
	}

	/**
	 * ssoid, token and version, all as strings.
	 */
	public String getRAW_OPPO(String ssoid, String token, String version) {
		String OPPO_Json = null;
		try {
			JSONObject OPPO_Login_Verify = new JSONObject();
			publicParameters(OPPO_Login_Verify);
			OPPO_Login_Verify.put("ssoid", ssoid);
			OPPO_Login_Verify.put("token", token);
			OPPO_Login_Verify.put("version", version);
			OPPO_Json = OPPO_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		OPPO_Login_Verify_Info = OPPO_Json;
		return OPPO_Json;
	}

	/**
	 * Sends userName, userId and ticket, with key names matching the parameters.
	 */
	public String getRAW_YYH(String userName, String userId, String ticket) {
		String YYH_Json = null;
		try {
			JSONObject YYH_Login_Verify = new JSONObject();
			publicParameters(YYH_Login_Verify);
			YYH_Login_Verify.put("userName", userName);
			YYH_Login_Verify.put("userId", userId);
			YYH_Login_Verify.put("ticket", ticket);
			YYH_Json = YYH_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YingYongHui_Login_Verify_Info = YYH_Json;
		return YYH_Json;
	}

	/**
	 * token goes under "access_token". The five-argument overload further down adds version and
	 * writes the same static slot, so the slot reflects whichever overload ran last.
	 */
	public String getRAW_KuPai(String id, String name, String token, String appid) {
		String KuPai_Json = null;
		try {
			JSONObject KuPai_Login_Verify = new JSONObject();
			publicParameters(KuPai_Login_Verify);
			KuPai_Login_Verify.put("id", id);
			KuPai_Login_Verify.put("name", name);
			KuPai_Login_Verify.put("access_token", token);
			KuPai_Login_Verify.put("appid", appid);
			KuPai_Json = KuPai_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuPai_Login_Verify_Info = KuPai_Json;
		return KuPai_Json;
	}

	/**
	 * Both arguments are renamed to snake case: loginAccount becomes "login_account" and sessionId
	 * becomes "session_id".
	 */
	public String getRAW_ShouMeng(String loginAccount, String sessionId) {
		String ShouMeng_Json = null;
		try {
			JSONObject ShouMeng_Login_Verify = new JSONObject();
			publicParameters(ShouMeng_Login_Verify);
			ShouMeng_Login_Verify.put("login_account", loginAccount);
			ShouMeng_Login_Verify.put("session_id", sessionId);
			ShouMeng_Json = ShouMeng_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShouMeng_Login_Verify_Info = ShouMeng_Json;
		return ShouMeng_Json;
	}

	/**
	 * Only session is added to the shared keys.
	 */
	public String getRAW_YouKu(String session) {
		String YouKu_Json = null;
		try {
			JSONObject YouKu_Login_Verify = new JSONObject();
			publicParameters(YouKu_Login_Verify);
			YouKu_Login_Verify.put("session", session);
			YouKu_Json = YouKu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouKu_Login_Verify_Info = YouKu_Json;
		return YouKu_Json;
	}

	/**
	 * guid and version. getRAW_ShunWang_company writes a different slot and sends id, name and
	 * token instead.
	 */
	public String getRAW_ShunWang(String guid, String version) {
		String ShunWang_Json = null;
		try {
			JSONObject ShunWang_Login_Verify = new JSONObject();
			publicParameters(ShunWang_Login_Verify);
			ShunWang_Login_Verify.put("guid", guid);
			ShunWang_Login_Verify.put("version", version);
			ShunWang_Json = ShunWang_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShunWang_Login_Verify_Info = ShunWang_Json;
		return ShunWang_Json;
	}

	/**
	 * openid, username and token, with no version key.
	 */
	public String getRAW_YuJian(String openid, String username, String token) {
		String YuJian_Json = null;
		try {
			JSONObject YuJian_Login_Verify = new JSONObject();
			publicParameters(YuJian_Login_Verify);
			YuJian_Login_Verify.put("openid", openid);
			YuJian_Login_Verify.put("username", username);
			YuJian_Login_Verify.put("token", token);
			YuJian_Json = YuJian_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YuJian_Login_Verify_Info = YuJian_Json;
		return YuJian_Json;
	}

	/**
	 * Adds access_token and version to the shared keys.
	 */
	public String getRAW_Vivo(String access_token, String version) {
		String Vivo_Json = null;
		try {
			JSONObject Vivo_Login_Verify = new JSONObject();
			publicParameters(Vivo_Login_Verify);
			Vivo_Login_Verify.put("version", version);
			Vivo_Login_Verify.put("access_token", access_token);
			Vivo_Json = Vivo_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Vivo_Login_Verify_Info = Vivo_Json;
		return Vivo_Json;
	}

	/**
	 * F_ID fills both "id" and "name", so F_ID "77" gives "id":"77" and "name":"77". timestamp is
	 * a String, so it is quoted in the JSON.
	 */
	public String getRAW_YouMi(String F_ID, String timestamp, String token) {
		String YouMi_Json = null;
		try {
			JSONObject YouMi_Login_Verify = new JSONObject();
			publicParameters(YouMi_Login_Verify);
			YouMi_Login_Verify.put("id", F_ID);
			YouMi_Login_Verify.put("name", F_ID);
			YouMi_Login_Verify.put("timestamp", timestamp);
			YouMi_Login_Verify.put("token", token);
			YouMi_Json = YouMi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouMi_Login_Verify_Info = YouMi_Json;
		return YouMi_Json;
	}

	/**
	 * Two-argument overload sending customerid and customerKey; Java picks this one or the
	 * three-argument getRAW_XunLei by argument count.
	 */
	public String getRAW_XunLei(String customerid, String customerKey) {
		String XunLei_Json = null;
		try {
			JSONObject XunLei_Login_Verify = new JSONObject();
			publicParameters(XunLei_Login_Verify);
			XunLei_Login_Verify.put("customerid", customerid);
			XunLei_Login_Verify.put("customerKey", customerKey);
			XunLei_Json = XunLei_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XunLei_Login_Verify_Info = XunLei_Json;
		return XunLei_Json;
	}

	/**
	 * Sends AccessToken without the version that getRAW_Baidu adds. Both write the same static
	 * slot, so it holds whichever of the two ran last.
	 */
	public String getRAW_DB(String AccessToken) {
		String DB_Json = null;
		try {
			JSONObject DB_Login_Verify = new JSONObject();
			publicParameters(DB_Login_Verify);
			DB_Login_Verify.put("AccessToken", AccessToken);
			DB_Json = DB_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaiDu_Login_Verify_Info = DB_Json;
		return DB_Json;
	}

	/**
	 * sid alone; getRAW_UC sends the same sid key plus version.
	 */
	public String getRAW_SanXing(String sid) {
		String SanXin_Json = null;
		try {
			JSONObject SanXin_Login_Verify = new JSONObject();
			publicParameters(SanXin_Login_Verify);
			SanXin_Login_Verify.put("sid", sid);
			SanXin_Json = SanXin_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SanXing_Login_Verify_Info = SanXin_Json;
		return SanXin_Json;
	}

	/**
	 * sid plus version.
	 */
	public String getRAW_UC(String sid, String version) {
		String UC_Json = null;
		try {
			JSONObject UC_Login_Verify = new JSONObject();
			publicParameters(UC_Login_Verify);
			UC_Login_Verify.put("sid", sid);
			UC_Login_Verify.put("version", version);
			UC_Json = UC_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UC_Login_Verify_Info = UC_Json;
		return UC_Json;
	}

	/**
	 * Three-argument overload sending id, name and token, the same triple as
	 * getRAW_ShunWang_company and getRAW_360.
	 */
	public String getRAW_XunLei(String id, String name, String token) {
		String XunLei_Json = null;
		try {
			JSONObject XunLei_Login_Verify = new JSONObject();
			publicParameters(XunLei_Login_Verify);
			XunLei_Login_Verify.put("id", id);
			XunLei_Login_Verify.put("name", name);
			XunLei_Login_Verify.put("token", token);
			XunLei_Json = XunLei_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XY_Login_Verify_Info = XunLei_Json;
		return XunLei_Json;
	}

	/**
	 * Same key triple as getRAW_360 and the three-argument getRAW_XunLei; only the static slot it
	 * fills differs.
	 */
	public String getRAW_ShunWang_company(String id, String name, String token) {
		String ShunWang_Json = null;
		try {
			JSONObject QiTai_Login_Verify = new JSONObject();
			publicParameters(QiTai_Login_Verify);
			QiTai_Login_Verify.put("id", id);
			QiTai_Login_Verify.put("name", name);
			QiTai_Login_Verify.put("token", token);
			ShunWang_Json = QiTai_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShunWang_company_Login_Verify_Info = ShunWang_Json;
		return ShunWang_Json;
	}

	/**
	 * id, name and token, each under its own name.
	 */
	public String getRAW_360(String id, String name, String token) {
		String QiHoo360_Json = null;
		try {
			JSONObject QiHoo360_Login_Verify = new JSONObject();
			publicParameters(QiHoo360_Login_Verify);
			QiHoo360_Login_Verify.put("id", id);
			QiHoo360_Login_Verify.put("name", name);
			QiHoo360_Login_Verify.put("token", token);
			QiHoo360_Json = QiHoo360_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Qihoo360_company_Login_Verify_Info = QiHoo360_Json;
		return QiHoo360_Json;
	}

	/**
	 * Copies id into "name" as well as "id", since there is no separate name argument; token and
	 * version follow.
	 */
	public String getRAW_HaiMa(String id, String token, String version) {
		String HaiMa_Json = null;
		try {
			JSONObject HaiMa_Login_Verify = new JSONObject();
			publicParameters(HaiMa_Login_Verify);
			HaiMa_Login_Verify.put("id", id);
			HaiMa_Login_Verify.put("name", id);
			HaiMa_Login_Verify.put("token", token);
			HaiMa_Login_Verify.put("version", version);
			HaiMa_Json = HaiMa_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HaiMa_company_Login_Verify_Info = HaiMa_Json;
		return HaiMa_Json;
	}

	/**
	 * id, name, token and version, all passed through unchanged.
	 */
	public String getRAW_SQW(String id, String name, String token, String version) {
		String SQW_Json = null;
		try {
			JSONObject SQW_Login_Verify = new JSONObject();
			publicParameters(SQW_Login_Verify);
			SQW_Login_Verify.put("id", id);
			SQW_Login_Verify.put("name", name);
			SQW_Login_Verify.put("token", token);
			SQW_Login_Verify.put("version", version);
			SQW_Json = SQW_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SQW_company_Login_Verify_Info = SQW_Json;
		return SQW_Json;
	}

	/**
	 * Same shape as getRAW_SQW, with sid in place of token.
	 */
	public String getRAW_DiJiang(String id, String name, String sid, String version) {
		String DiJiang_Json = null;
		try {
			JSONObject DiJiang_Login_Verify = new JSONObject();
			publicParameters(DiJiang_Login_Verify);
			DiJiang_Login_Verify.put("id", id);
			DiJiang_Login_Verify.put("name", name);
			DiJiang_Login_Verify.put("sid", sid);
			DiJiang_Login_Verify.put("version", version);
			DiJiang_Json = DiJiang_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DiJiang_company_Login_Verify_Info = DiJiang_Json;
		return DiJiang_Json;
	}

	/**
	 * id again doubles as "name"; code and version follow.
	 */
	public String getRAW_YouXiQun(String id, String code, String version) {
		String YouXiQun_Json = null;
		try {
			JSONObject YouXiQun_Login_Verify = new JSONObject();
			publicParameters(YouXiQun_Login_Verify);
			YouXiQun_Login_Verify.put("id", id);
			YouXiQun_Login_Verify.put("name", id);
			YouXiQun_Login_Verify.put("code", code);
			YouXiQun_Login_Verify.put("version", version);
			YouXiQun_Json = YouXiQun_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouXiQun_company_Login_Verify_Info = YouXiQun_Json;
		return YouXiQun_Json;
	}

	/**
	 * id doubles as "name", and session_id keeps its snake-case key.
	 */
	public String getRAW_QTLD(String id, String session_id, String version) {
		String QTLD_Json = null;
		try {
			JSONObject QTLD_Login_Verify = new JSONObject();
			publicParameters(QTLD_Login_Verify);
			QTLD_Login_Verify.put("id", id);
			QTLD_Login_Verify.put("name", id);
			QTLD_Login_Verify.put("session_id", session_id);
			QTLD_Login_Verify.put("version", version);
			QTLD_Json = QTLD_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		QTLD_company_Login_Verify_Info = QTLD_Json;
		return QTLD_Json;
	}

	/**
	 * time is a String here, so it is quoted in the JSON, unlike the int time of getRAW_PPS.
	 */
	public String getRAW_PiPaWang(String id, String username, String sid, String time) {
		String PiPaWang_Json = null;
		try {
			JSONObject PiPaWang_Login_Verify = new JSONObject();
			publicParameters(PiPaWang_Login_Verify);
			PiPaWang_Login_Verify.put("id", id);
			PiPaWang_Login_Verify.put("username", username);
			PiPaWang_Login_Verify.put("sid", sid);
			PiPaWang_Login_Verify.put("time", time);
			PiPaWang_Json = PiPaWang_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PiPaWang_company_Login_Verify_Info = PiPaWang_Json;
		return PiPaWang_Json;
	}

	/**
	 * uid, token and version.
	 */
	public String getRAW_LeShi(String uid, String token, String version) {
		String LeShi_Json = null;
		try {
			JSONObject LeShi_Login_Verify = new JSONObject();
			publicParameters(LeShi_Login_Verify);
			LeShi_Login_Verify.put("uid", uid);
			LeShi_Login_Verify.put("token", token);
			LeShi_Login_Verify.put("version", version);
			LeShi_Json = LeShi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LeShi_company_Login_Verify_Info = LeShi_Json;
		return LeShi_Json;
	}

	/**
	 * loginTime is a long and is written as a JSON number, so 1234567890123 appears unquoted; the
	 * other four values are strings.
	 */
	public String getRAW_YouYouCun(String uuptid, String nickName, String accessToken, long loginTime, String version) {
		String YouYouCun_Json = null;
		try {
			JSONObject YouYouCun_Login_Verify = new JSONObject();
			publicParameters(YouYouCun_Login_Verify);
			YouYouCun_Login_Verify.put("uuptid", uuptid);
			YouYouCun_Login_Verify.put("nickName", nickName);
			YouYouCun_Login_Verify.put("accessToken", accessToken);
			YouYouCun_Login_Verify.put("loginTime", loginTime);
			YouYouCun_Login_Verify.put("version", version);
			YouYouCun_Json = YouYouCun_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouYouCun_company_Login_Verify_Info = YouYouCun_Json;
		return YouYouCun_Json;
	}

	/**
	 * id and version, with no name key.
	 */
	public String getRAW_QiXiaZi(String id, String version) {
		String QiXiaZi_Json = null;
		try {
			JSONObject QiXiaZi_Login_Verify = new JSONObject();
			publicParameters(QiXiaZi_Login_Verify);
			QiXiaZi_Login_Verify.put("id", id);
			QiXiaZi_Login_Verify.put("version", version);
			QiXiaZi_Json = QiXiaZi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		QiXiaZi_company_Login_Verify_Info = QiXiaZi_Json;
		return QiXiaZi_Json;
	}

	/**
	 * id, username and version.
	 */
	public String getRAW_AiShangYouXi(String id, String username, String version) {
		String AiShangYouXi_Json = null;
		try {
			JSONObject AiShangYouXi_Login_Verify = new JSONObject();
			publicParameters(AiShangYouXi_Login_Verify);
			AiShangYouXi_Login_Verify.put("id", id);
			AiShangYouXi_Login_Verify.put("username", username);
			AiShangYouXi_Login_Verify.put("version", version);
			AiShangYouXi_Json = AiShangYouXi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AiShangYouXi_company_Login_Verify_Info = AiShangYouXi_Json;
		return AiShangYouXi_Json;
	}

	/**
	 * Only version, so apart from site and channel nothing in this payload comes from the caller's
	 * login data.
	 */
	public String getRAW_douyu(String version) {
		String DouYu_Json = null;
		try {
			JSONObject DouYu_Login_Verify = new JSONObject();
			publicParameters(DouYu_Login_Verify);
			DouYu_Login_Verify.put("version", version);
			DouYu_Json = DouYu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DouYu_company_Login_Verify_Info = DouYu_Json;
		return DouYu_Json;
	}

	/**
	 * version and auth.
	 */
	public String getRAW_kaopu(String version, String auth) {
		String KaoPu_Json = null;
		try {
			JSONObject KaoPu_Login_Verify = new JSONObject();
			publicParameters(KaoPu_Login_Verify);
			KaoPu_Login_Verify.put("version", version);
			KaoPu_Login_Verify.put("auth", auth);
			KaoPu_Json = KaoPu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KaoPu_Login_Verify_Info = KaoPu_Json;
		return KaoPu_Json;
	}

	/**
	 * id, username and version.
	 */
	public String getRAW_kuwo(String id, String username, String version) {
		String KuWp_Json = null;
		try {
			JSONObject KuWo_Login_Verify = new JSONObject();
			publicParameters(KuWo_Login_Verify);
			KuWo_Login_Verify.put("id", id);
			KuWo_Login_Verify.put("username", username);
			KuWo_Login_Verify.put("version", version);
			KuWp_Json = KuWo_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuWo_Login_Verify_Info = KuWp_Json;
		return KuWp_Json;
	}

	/**
	 * user_token and mem_id keep their snake-case names, alongside version.
	 */
	public String getRAW_tangteng(String user_token, String mem_id, String version) {
		String TangTeng_Json = null;
		try {
			JSONObject TangTeng_Login_Verify = new JSONObject();
			publicParameters(TangTeng_Login_Verify);
			TangTeng_Login_Verify.put("user_token", user_token);
			TangTeng_Login_Verify.put("mem_id", mem_id);
			TangTeng_Login_Verify.put("version", version);
			TangTeng_Json = TangTeng_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TangTeng_Login_Verify_Info = TangTeng_Json;
		return TangTeng_Json;
	}

	/**
	 * Four strings, so time is quoted in the JSON; the result fills the YY_company slot, not the
	 * plain YY one used by getRAW_YY.
	 */
	public String getRAW_YYNew(String account, String sid, String time, String version) {
		String YYNew_Json = null;
		try {
			JSONObject YYNew_Login_Verify = new JSONObject();
			publicParameters(YYNew_Login_Verify);
			YYNew_Login_Verify.put("account", account);
			YYNew_Login_Verify.put("sid", sid);
			YYNew_Login_Verify.put("time", time);
			YYNew_Login_Verify.put("version", version);
			YYNew_Json = YYNew_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YY_company_Login_Verify_Info = YYNew_Json;
		return YYNew_Json;
	}

	/**
	 * sessionid, username and version.
	 */
	public String getRAW_pptv(String sessionid, String username, String version) {
		String pptv_Json = null;
		try {
			JSONObject pptv_Login_Verify = new JSONObject();
			publicParameters(pptv_Login_Verify);
			pptv_Login_Verify.put("sessionid", sessionid);
			pptv_Login_Verify.put("username", username);
			pptv_Login_Verify.put("version", version);
			pptv_Json = pptv_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PPTV_Login_Verify_Info = pptv_Json;
		return pptv_Json;
	}

	/**
	 * uid, token and version, the same shape as getRAW_LeShi and getRAW_PengYouWan.
	 */
	public String getRAW_jianyou(String uid, String token, String version) {
		String jianyou_Json = null;
		try {
			JSONObject jianyou_Login_Verify = new JSONObject();
			publicParameters(jianyou_Login_Verify);
			jianyou_Login_Verify.put("uid", uid);
			jianyou_Login_Verify.put("token", token);
			jianyou_Login_Verify.put("version", version);
			jianyou_Json = jianyou_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JianYou_Login_Verify_Info = jianyou_Json;
		return jianyou_Json;
	}

	/**
	 * name, time, token and version, with no id key; time is a quoted string.
	 */
	public String getRAW_KuGou(String name, String time, String token, String version) {
		String KuGou_Json = null;
		try {
			JSONObject KuGou_Login_Verify = new JSONObject();
			publicParameters(KuGou_Login_Verify);
			KuGou_Login_Verify.put("name", name);
			KuGou_Login_Verify.put("time", time);
			KuGou_Login_Verify.put("token", token);
			KuGou_Login_Verify.put("version", version);
			KuGou_Json = KuGou_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuGou_company_Login_Verify_Info = KuGou_Json;
		return KuGou_Json;
	}

	/**
	 * ip is whatever string the caller passes; this class does not look it up.
	 */
	public String getRAW_YouLong(String token, String ip, String version) {
		String YouLong_Json = null;
		try {
			JSONObject YouLong_Login_Verify = new JSONObject();
			publicParameters(YouLong_Login_Verify);
			YouLong_Login_Verify.put("token", token);
			YouLong_Login_Verify.put("ip", ip);
			YouLong_Login_Verify.put("version", version);
			YouLong_Json = YouLong_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouLong_company_Login_Verify_Info = YouLong_Json;
		return YouLong_Json;
	}

	/**
	 * sdk_token and version.
	 */
	public String getRAW_YouYiChunQiu(String sdk_token, String version) {
		String YouYiChunQiu_Json = null;
		try {
			JSONObject YouYiChunQiu_Login_Verify = new JSONObject();
			publicParameters(YouYiChunQiu_Login_Verify);
			YouYiChunQiu_Login_Verify.put("sdk_token", sdk_token);
			YouYiChunQiu_Login_Verify.put("version", version);
			YouYiChunQiu_Json = YouYiChunQiu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouYiChunQiu_company_Login_Verify_Info = YouYiChunQiu_Json;
		return YouYiChunQiu_Json;
	}

	/**
	 * token, openid and version.
	 */
	public String getRAW_KuaiFa(String token, String openid, String version) {
		String KuaiFa_Json = null;
		try {
			JSONObject KuaiFa_Login_Verify = new JSONObject();
			publicParameters(KuaiFa_Login_Verify);
			KuaiFa_Login_Verify.put("token", token);
			KuaiFa_Login_Verify.put("openid", openid);
			KuaiFa_Login_Verify.put("version", version);
			KuaiFa_Json = KuaiFa_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuaiFa_company_Login_Verify_Info = KuaiFa_Json;
		return KuaiFa_Json;
	}

	/**
	 * tokenKey keeps its camel case, alongside version.
	 */
	public String getRAW_KuaiYong(String tokenKey, String version) {
		String KuaiYong_Json = null;
		try {
			JSONObject KuaiYong_Login_Verify = new JSONObject();
			publicParameters(KuaiYong_Login_Verify);
			KuaiYong_Login_Verify.put("tokenKey", tokenKey);
			KuaiYong_Login_Verify.put("version", version);
			KuaiYong_Json = KuaiYong_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuaiYong_Login_Verify_Info = KuaiYong_Json;
		return KuaiYong_Json;
	}

	/**
	 * username and version, with no token key.
	 */
	public String getRAW_LieBao(String username, String version) {
		String LieBao_Json = null;
		try {
			JSONObject LieBao_Login_Verify = new JSONObject();
			publicParameters(LieBao_Login_Verify);
			LieBao_Login_Verify.put("username", username);
			LieBao_Login_Verify.put("version", version);
			LieBao_Json = LieBao_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LieBao_Login_Verify_Info = LieBao_Json;
		return LieBao_Json;
	}

	/**
	 * sid, uid and version; the local variable name does not affect the payload, which holds only
	 * these keys.
	 */
	public String getRAW_TTYuYin(String sid, String uid, String version) {
		String LieBao_Json = null;
		try {
			JSONObject TTYuYin_Login_Verify = new JSONObject();
			publicParameters(TTYuYin_Login_Verify);
			TTYuYin_Login_Verify.put("sid", sid);
			TTYuYin_Login_Verify.put("uid", uid);
			TTYuYin_Login_Verify.put("version", version);
			LieBao_Json = TTYuYin_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TTYuYin_Login_Verify_Info = LieBao_Json;
		return LieBao_Json;
	}

	/**
	 * uid, token and version.
	 */
	public String getRAW_PengYouWan(String uid, String token, String version) {
		String PengYouWan_Json = null;
		try {
			JSONObject PengYouWan_Verify = new JSONObject();
			publicParameters(PengYouWan_Verify);
			PengYouWan_Verify.put("uid", uid);
			PengYouWan_Verify.put("token", token);
			PengYouWan_Verify.put("version", version);
			PengYouWan_Json = PengYouWan_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TTYuYin_Login_Verify_Info = PengYouWan_Json;
		return PengYouWan_Json;
	}

	/**
	 * version only, like getRAW_douyu.
	 */
	public String getRAW_GaoQuWang(String version) {
		String GaoQuWang_Json = null;
		try {
			JSONObject GaoQuWang_Login_Verify = new JSONObject();
			publicParameters(GaoQuWang_Login_Verify);
			GaoQuWang_Login_Verify.put("version", version);
			GaoQuWang_Json = GaoQuWang_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GaoQuWang_Login_Verify_Info = GaoQuWang_Json;
		return GaoQuWang_Json;
	}

	/**
	 * uid, uname and version.
	 */
	public String getRAW_ZongSi(String uid, String uname, String version) {
		String ZongSi_Json = null;
		try {
			JSONObject ZongSi_Login_Verify = new JSONObject();
			publicParameters(ZongSi_Login_Verify);
			ZongSi_Login_Verify.put("uid", uid);
			ZongSi_Login_Verify.put("uname", uname);
			ZongSi_Login_Verify.put("version", version);
			ZongSi_Json = ZongSi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZongSi_Login_Verify_Info = ZongSi_Json;
		return ZongSi_Json;
	}

	/**
	 * token and uin, with no version key.
	 */
	public String getRAW_ChaCha(String token, String uin) {
		String ChaCha_Json = null;
		try {
			JSONObject ChaCha_Login_Verify = new JSONObject();
			publicParameters(ChaCha_Login_Verify);
			ChaCha_Login_Verify.put("token", token);
			ChaCha_Login_Verify.put("uin", uin);
			ChaCha_Json = ChaCha_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ChaCha_Login_Verify_Info = ChaCha_Json;
		return ChaCha_Json;
	}

	/**
	 * Same keys as the four-argument overload plus version; the two share one static slot.
	 */
	public String getRAW_KuPai(String id, String name, String token, String appid, String version) {
		String KuPai_Json = null;
		try {
			JSONObject KuPai_Login_Verify = new JSONObject();
			publicParameters(KuPai_Login_Verify);
			KuPai_Login_Verify.put("id", id);
			KuPai_Login_Verify.put("name", name);
			KuPai_Login_Verify.put("access_token", token);
			KuPai_Login_Verify.put("appid", appid);
			KuPai_Login_Verify.put("version", version);
			KuPai_Json = KuPai_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuPai_Login_Verify_Info = KuPai_Json;
		return KuPai_Json;
	}

	/**
	 * token, uid and version.
	 */
	public String getRAW_MMY(String token, String uid, String version) {
		String MMY_Json = null;
		try {
			JSONObject MMY_Login_Verify = new JSONObject();
			publicParameters(MMY_Login_Verify);
			MMY_Login_Verify.put("token", token);
			MMY_Login_Verify.put("uid", uid);
			MMY_Login_Verify.put("version", version);
			MMY_Json = MMY_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MMY_company_Login_Verify_Info = MMY_Json;
		return MMY_Json;
	}

	/**
	 * token and version.
	 */
	public String getRAW_MengWan(String token, String version) {
		String MengWan_Json = null;
		try {
			JSONObject MengWan_Login_Verify = new JSONObject();
			publicParameters(MengWan_Login_Verify);
			MengWan_Login_Verify.put("token", token);
			MengWan_Login_Verify.put("version", version);
			MengWan_Json = MengWan_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MengWan_company_Login_Verify_Info = MengWan_Json;
		return MengWan_Json;
	}

	/**
	 * deviceid is passed through as given, next to token and version.
	 */
	public String getRAW_XinLang(String uid, String deviceid, String token, String version) {
		String XinLang_Json = null;
		try {
			JSONObject XinLang_Login_Verify = new JSONObject();
			publicParameters(XinLang_Login_Verify);
			XinLang_Login_Verify.put("suid", token);
			XinLang_Login_Verify.put("deviceid", deviceid);
			XinLang_Login_Verify.put("token", token);
			XinLang_Login_Verify.put("version", version);
			XinLang_Json = XinLang_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XinLang_company_Login_Verify_Info = XinLang_Json;
		return XinLang_Json;
	}

	/**
	 * sessid and userid, each under its parameter's name, plus version.
	 */
	public String getRAW_AnQu(String sessid, String userid, String version) {
		String AnQu_Json = null;
		try {
			JSONObject AnQu_Login_Verify = new JSONObject();
			publicParameters(AnQu_Login_Verify);
			AnQu_Login_Verify.put("sessid", sessid);
			AnQu_Login_Verify.put("userid", userid);
			AnQu_Login_Verify.put("version", version);
			AnQu_Json = AnQu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnQu_company_Login_Verify_Info = AnQu_Json;
		return AnQu_Json;
	}

	/**
	 * id, name, token and version, the same key set as getRAW_SQW.
	 */
	public String getRAW_ChangBa(String id, String name, String token, String version) {
		String ChangBa_Json = null;
		try {
			JSONObject ChangBa_Login_Verify = new JSONObject();
			publicParameters(ChangBa_Login_Verify);
			ChangBa_Login_Verify.put("id", id);
			ChangBa_Login_Verify.put("name", name);
			ChangBa_Login_Verify.put("token", token);
			ChangBa_Login_Verify.put("version", version);
			ChangBa_Json = ChangBa_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ChangBa_company_Login_Verify_Info = ChangBa_Json;
		return ChangBa_Json;
	}

	/**
	 * uin, sess and sdk, plus version.
	 */
	public String getRAW_KuYouXi(String uin, String sess, String sdk, String version) {
		String KuYouXi_Json = null;
		try {
			JSONObject KuYouXi_Login_Verify = new JSONObject();
			publicParameters(KuYouXi_Login_Verify);
			KuYouXi_Login_Verify.put("uin", uin);
			KuYouXi_Login_Verify.put("sess", sess);
			KuYouXi_Login_Verify.put("sdk", sdk);
			KuYouXi_Login_Verify.put("version", version);
			KuYouXi_Json = KuYouXi_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuYouXi_company_Login_Verify_Info = KuYouXi_Json;
		return KuYouXi_Json;
	}

	/**
	 * token is renamed to "access_token".
	 */
	public String getRAW_ZhangYue(String uid, String token, String version) {
		String ZhangYue_Json = null;
		try {
			JSONObject ZhangYue_Login_Verify = new JSONObject();
			publicParameters(ZhangYue_Login_Verify);
			ZhangYue_Login_Verify.put("uid", uid);
			ZhangYue_Login_Verify.put("access_token", token);
			ZhangYue_Login_Verify.put("version", version);
			ZhangYue_Json = ZhangYue_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZhangYue_company_Login_Verify_Info = ZhangYue_Json;
		return ZhangYue_Json;
	}

	/**
	 * Five keys: accessToken becomes "access_token", while userip and logintype are whatever
	 * strings the caller supplies.
	 */
	public String getRAW_YYB(String openid, String accessToken, String userip, String logintype, String version) {
		String YYB_Json = null;
		try {
			JSONObject YYB_Login_Verify = new JSONObject();
			publicParameters(YYB_Login_Verify);
			YYB_Login_Verify.put("openid", openid);
			YYB_Login_Verify.put("access_token", accessToken);
			YYB_Login_Verify.put("userip", userip);
			YYB_Login_Verify.put("logintype", logintype);
			YYB_Login_Verify.put("version", version);
			YYB_Json = YYB_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YYB_company_Login_Verify_Info = YYB_Json;
		return YYB_Json;
	}

	/**
	 * Unlike the rest, this name lacks the getRAW_ prefix, so a search for that prefix misses it;
	 * the payload carries version only.
	 */
	public String getSamsung(String version) {
		String Samsung_Json = null;
		try {
			JSONObject Samsung_Login_Verify = new JSONObject();
			publicParameters(Samsung_Login_Verify);
			Samsung_Login_Verify.put("version", version);
			Samsung_Json = Samsung_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Samsung_company_Login_Verify_Info = Samsung_Json;
		return Samsung_Json;
	}

	/**
	 * id, name and version.
	 */
	public String getRAW_ALiPay(String id, String name, String version) {
		String ALiPay_Json = null;
		try {
			JSONObject ALiPay_Login_Verify = new JSONObject();
			publicParameters(ALiPay_Login_Verify);
			ALiPay_Login_Verify.put("id", id);
			ALiPay_Login_Verify.put("name", name);
			ALiPay_Login_Verify.put("version", version);
			ALiPay_Json = ALiPay_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ALiPay_company_Login_Verify_Info = ALiPay_Json;
		return ALiPay_Json;
	}

	/**
	 * loginpass is sent under "token", so the JSON has no loginpass key; time is a quoted string.
	 */
	public String getRAW_SJYou(String uid, String loginpass, String time, String version) {
		String SJYou_Json = null;
		try {
			JSONObject SJYou_Login_Verify = new JSONObject();
			publicParameters(SJYou_Login_Verify);
			SJYou_Login_Verify.put("uid", uid);
			SJYou_Login_Verify.put("token", loginpass);
			SJYou_Login_Verify.put("time", time);
			SJYou_Login_Verify.put("version", version);
			SJYou_Json = SJYou_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SJYou_company_Login_Verify_Info = SJYou_Json;
		return SJYou_Json;
	}

	/**
	 * From here to the end, builders only return the string and write no static slot, so callers
	 * must keep the return value. This one sends tokenid and version.
	 */
	public String getRAW_ShenHai(String tokenid, String version) {
		String ShenHai_Json = null;
		try {
			JSONObject ShenHai_Login_Verify = new JSONObject();
			publicParameters(ShenHai_Login_Verify);
			ShenHai_Login_Verify.put("tokenid", tokenid);
			ShenHai_Login_Verify.put("version", version);
			ShenHai_Json = ShenHai_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ShenHai_Json;
	}

	/**
	 * Builds the same payload as getRAW_ShenHai from the same arguments; the two differ only in
	 * method name.
	 */
	public String getRAW_ShenHaiRH(String tokenid, String version) {
		String ShenHai_Json = null;
		try {
			JSONObject ShenHai_Login_Verify = new JSONObject();
			publicParameters(ShenHai_Login_Verify);
			ShenHai_Login_Verify.put("tokenid", tokenid);
			ShenHai_Login_Verify.put("version", version);
			ShenHai_Json = ShenHai_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ShenHai_Json;
	}

	/**
	 * sdkUserID, token and version.
	 */
	public String getRAW_HuGuan(String sdkUserID, String token, String version) {
		String HuGuan_Json = null;
		try {
			JSONObject HuGuan_Login_Verify = new JSONObject();
			publicParameters(HuGuan_Login_Verify);
			HuGuan_Login_Verify.put("sdkUserID", sdkUserID);
			HuGuan_Login_Verify.put("token", token);
			HuGuan_Login_Verify.put("version", version);
			HuGuan_Json = HuGuan_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return HuGuan_Json;
	}

	/**
	 * version only.
	 */
	public String getRAW_U8SDK(String version) {
		String U8SDK_Json = null;
		try {
			JSONObject U8SDK_Login_Verify = new JSONObject();
			publicParameters(U8SDK_Login_Verify);
			U8SDK_Login_Verify.put("version", version);
			U8SDK_Json = U8SDK_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return U8SDK_Json;
	}

	/**
	 * Sends version, uid and token.
	 */
	public String getRAW_YaYaWan(String uid, String sessionToken, String token, String version) {
		String YaYaWan_Json = null;
		try {
			JSONObject YaYaWan_Login_Verify = new JSONObject();
			publicParameters(YaYaWan_Login_Verify);
			YaYaWan_Login_Verify.put("version", version);
			YaYaWan_Login_Verify.put("uid", uid);
			YaYaWan_Login_Verify.put("token", token);
			YaYaWan_Json = YaYaWan_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return YaYaWan_Json;
	}

	/**
	 * version, uid and sid.
	 */
	public String getRAW_7K7K(String uid, String sid, String version) {
		String m7K7K_Json = null;
		try {
			JSONObject m7K7K_Login_Verify = new JSONObject();
			publicParameters(m7K7K_Login_Verify);
			m7K7K_Login_Verify.put("version", version);
			m7K7K_Login_Verify.put("uid", uid);
			m7K7K_Login_Verify.put("sid", sid);
			m7K7K_Json = m7K7K_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return m7K7K_Json;
	}

	/**
	 * uid goes under "accountId".
	 */
	public String getRAW_YaoWan(String uid, String token, String version) {
		String YaoWan_Json = null;
		try {
			JSONObject YaoWan_Login_Verify = new JSONObject();
			publicParameters(YaoWan_Login_Verify);
			YaoWan_Login_Verify.put("version", version);
			YaoWan_Login_Verify.put("accountId", uid);
			YaoWan_Login_Verify.put("token", token);
			YaoWan_Json = YaoWan_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return YaoWan_Json;
	}

	/**
	 * userId, username, version and accessToken, with the camel case kept.
	 */
	public String getRAW_MiKe(String userId, String username, String accessToken, String version) {
		String MiKe_Json = null;
		try {
			JSONObject MiKe_Login_Verify = new JSONObject();
			publicParameters(MiKe_Login_Verify);

			MiKe_Login_Verify.put("userId", userId);
			MiKe_Login_Verify.put("username", username);
			MiKe_Login_Verify.put("version", version);
			MiKe_Login_Verify.put("accessToken", accessToken);

			MiKe_Json = MiKe_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return MiKe_Json;
	}

	/**
	 * Five strings, so time is quoted in the JSON.
	 */
	public String getRAW_QiYuTianXia(String uid, String token, String time, String sessid, String version) {
		String QiYuTianXia_Json = null;
		try {
			JSONObject QiYuTianXia_Login_Verify = new JSONObject();
			publicParameters(QiYuTianXia_Login_Verify);

			QiYuTianXia_Login_Verify.put("uid", uid);
			QiYuTianXia_Login_Verify.put("token", token);
			QiYuTianXia_Login_Verify.put("time", time);
			QiYuTianXia_Login_Verify.put("sessid", sessid);
			QiYuTianXia_Login_Verify.put("version", version);

			QiYuTianXia_Json = QiYuTianXia_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return QiYuTianXia_Json;
	}

	/**
	 * sessionId is written under "SessionID". "SessionID", "sessionId" and "sessionid" are three
	 * distinct JSON keys, so each builder's literal must stay exactly as written.
	 */
	public String getRAW_6KW(String sessionId, String username, String version) {
		String m6KW_Json = null;
		try {
			JSONObject m6KW_Login_Verify = new JSONObject();
			publicParameters(m6KW_Login_Verify);

			m6KW_Login_Verify.put("SessionID", sessionId);
			m6KW_Login_Verify.put("username", username);
			m6KW_Login_Verify.put("version", version);

			m6KW_Json = m6KW_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return m6KW_Json;
	}

	/**
	 * version only.
	 */
	public String getRAW_XiPu(String version) {
		String XiPu_Json = null;
		try {
			JSONObject XiPu_Login_Verify = new JSONObject();
			publicParameters(XiPu_Login_Verify);

			XiPu_Login_Verify.put("version", version);

			XiPu_Json = XiPu_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return XiPu_Json;
	}

	/**
	 * Sends userid, token and version.
	 */
	public String getRAW_CaoHua(String userid, String name, String token, String version) {
		String CaoHua_Json = null;
		try {
			JSONObject CaoHua_Login_Verify = new JSONObject();
			publicParameters(CaoHua_Login_Verify);

			CaoHua_Login_Verify.put("userid", userid);
			CaoHua_Login_Verify.put("token", token);
			CaoHua_Login_Verify.put("version", version);

			CaoHua_Json = CaoHua_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return CaoHua_Json;
	}

	/**
	 * userid, ticket and version.
	 */
	public String getRAW_JiuSou(String userid, String ticket, String version) {
		String JiuSou_Json = null;
		try {
			JSONObject JiuSou_Login_Verify = new JSONObject();
			publicParameters(JiuSou_Login_Verify);

			JiuSou_Login_Verify.put("userid", userid);
			JiuSou_Login_Verify.put("ticket", ticket);
			JiuSou_Login_Verify.put("version", version);

			JiuSou_Json = JiuSou_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return JiuSou_Json;
	}

	/**
	 * id, name and version, with no token.
	 */
	public String getRAW_YingHun(String id, String name, String version) {
		String YingHun_Json = null;
		try {
			JSONObject YingHun_Login_Verify = new JSONObject();
			publicParameters(YingHun_Login_Verify);
			YingHun_Login_Verify.put("id", id);
			YingHun_Login_Verify.put("name", name);
			YingHun_Login_Verify.put("version", version);
			YingHun_Json = YingHun_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return YingHun_Json;
	}

	/**
	 * uid, token, sessid and version.
	 */
	public String getRAW_KaoLa(String uid, String token, String sessid, String version) {
		String KaoLa_Json = null;
		try {
			JSONObject KaoLa_Login_Verify = new JSONObject();
			publicParameters(KaoLa_Login_Verify);

			KaoLa_Login_Verify.put("uid", uid);
			KaoLa_Login_Verify.put("token", token);
			KaoLa_Login_Verify.put("sessid", sessid);
			KaoLa_Login_Verify.put("version", version);

			KaoLa_Json = KaoLa_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return KaoLa_Json;
	}

	/**
	 * accesstoken goes under "access_token".
	 */
	public String getRAW_KuoYou(String uid, String username, String accesstoken, String version) {
		String KuoYou_Json = null;
		try {
			JSONObject KuoYou_Login_Verify = new JSONObject();
			publicParameters(KuoYou_Login_Verify);

			KuoYou_Login_Verify.put("uid", uid);
			KuoYou_Login_Verify.put("username", username);
			KuoYou_Login_Verify.put("access_token", accesstoken);
			KuoYou_Login_Verify.put("version", version);
			KuoYou_Json = KuoYou_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return KuoYou_Json;
	}

	/**
	 * token and version.
	 */
	public String getRAW_XJ(String token, String version) {
		String XJ_Json = null;
		try {
			JSONObject XJ_Login_Verify = new JSONObject();
			publicParameters(XJ_Login_Verify);

			XJ_Login_Verify.put("token", token);
			XJ_Login_Verify.put("version", version);
			XJ_Json = XJ_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return XJ_Json;
	}

	/**
	 * uid, token and version, the same shape as getRAW_jianyou, returned without any static write.
	 */
	public String getRAW_Quick(String uid, String token, String version) {
		String Quick_Json = null;
		try {
			JSONObject Quick_Login_Verify = new JSONObject();
			publicParameters(Quick_Login_Verify);

			Quick_Login_Verify.put("uid", uid);
			Quick_Login_Verify.put("token", token);
			Quick_Login_Verify.put("version", version);
			Quick_Json = Quick_Login_Verify.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Quick_Json;
	}
}
