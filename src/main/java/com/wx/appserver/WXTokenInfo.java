/*
 * Holds a login result: token fields plus profile data, filled either by setters or by parseJson
 * from a server response. parseJson needs the keys "result" and "data" and accepts only a result
 * of "0". It picks a short id-and-name form or a full form by the number of keys in data, and it
 * always keeps the raw data text in datathis. toJsonString writes only the four token fields,
 * wrapped with status "ok" in a data object, and toString prints every field.
 */
package com.wx.appserver;

import android.text.TextUtils;

import com.wx.platform.model.WXBaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WXTokenInfo {
    private String accessToken;
    private Long expiresIn;
    private String scope;
    private String refreshToken;

    private String id;
    private String name;
    private String avatar;
    private String sex;
    private String area;
    private String head;
    private String password;
    private String logintime;
    private String datathis;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDatathis() {
        return datathis;
    }

    public void setDatathis(String datathis) {
        this.datathis = datathis;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * json is the response body. Returns null on empty input, on a result
     * other than "0", or on any missing key, because getString and getLong throw JSONException.
     */
    public static WXTokenInfo parseJson(String json) {

        WXTokenInfo _info = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.getString("result");
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // The comparison is on the string, so a numeric 0 in the JSON also passes, because
                // getString converts it.
                if (result != null && result.equals("0")) {
                    // Two keys or fewer select the short form, for example {"id":"7","name":"a"};
                    // a two-key object missing either id or name throws and yields null.
                    if (dataObj.length() <= 2) {
                        String pId = dataObj.getString("id");
                        String pName = dataObj.getString("name");
                        _info = new WXTokenInfo();
                        _info.setId(pId);
                        _info.setName(pName);
                        _info.setDatathis(dataObj.toString());
                    } else {
                        // The full form needs all nine keys: id, name, access_token, expires_in,
                        // scope, refresh_token, avatar, sex and area.
                        String pId = dataObj.getString("id");
                        String pName = dataObj.getString("name");

                        String token = dataObj.getString("access_token");
                        // The value is stored as sent, with no conversion to an expiry time.
                        Long expiresIn = dataObj.getLong("expires_in");
                        String scope = dataObj.getString("scope");
                        String refreshToken = dataObj.getString("refresh_token");

                        String avatar = dataObj.getString("avatar");
                        String sex = dataObj.getString("sex");
                        String area = dataObj.getString("area");

                        _info = new WXTokenInfo();
                        _info.setAccessToken(token);
                        _info.setExpiresIn(expiresIn);
                        _info.setScope(scope);
                        _info.setRefreshToken(refreshToken);
                        _info.setId(pId);
                        _info.setName(pName);

                        _info.setAvatar(avatar);
                        _info.setSex(sex);
                        _info.setArea(area);
                        _info.setDatathis(dataObj.toString());

                        // For the uc and 360 platform ids the stored data text stays the same as
                        // set above; only bf changes the outcome.
                        if ("uc".equals(WXBaseInfo.gPlatformId)) {
                            _info.setDatathis(dataObj.toString());
                        } else if ("360".equals(WXBaseInfo.gPlatformId)) {
                            _info.setDatathis(dataObj.toString());
                        } else if ("bf".equals(WXBaseInfo.gPlatformId)) {
                            // For bf a fresh object replaces the parsed one, so callers get only
                            // datathis, and every token and profile field is null.
                            _info = new WXTokenInfo();
                            _info.setDatathis(dataObj.toString());
                        }
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed. _info is still null here, because every JSON read
                // comes before the object is built.
                e.printStackTrace();
            }
        }
        return _info;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * The output uses status "ok" rather than the result key that parseJson reads, and it leaves
     * out id, name and the profile fields, so parseJson returns null for it.
     */
    public String toJsonString() {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("status", "ok");
            JSONObject dataObj = new JSONObject();
            dataObj.put("access_token", accessToken);
            dataObj.put("expires_in", expiresIn);
            dataObj.put("scope", scope);
            dataObj.put("refresh_token", refreshToken);
            jsObj.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj.toString();
    }

    @Override
    public String toString() {
        return "TokenInfo [accessToken=" + accessToken + ", expiresIn="
                + expiresIn + ", scope=" + scope + ", refreshToken="
                + refreshToken + ", id=" + id + ", name=" + name + ", avatar="
                + avatar + ", sex=" + sex + ", area=" + area + ", datathis="
                + datathis + ", password=" + password + ", logintime="
                + logintime + ", head=" + head + "]";
    }

}
