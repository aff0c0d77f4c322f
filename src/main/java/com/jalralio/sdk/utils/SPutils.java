/*
 * Stores strings and booleans in one private SharedPreferences file named "wxsdk" through a lazily
 * built singleton. Writes use commit, so they finish on the calling thread before returning, and
 * the commit result is ignored.
 */
package com.jalralio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPutils {

    public static final String name = "wxsdk";
    private static SharedPreferences sp;

    private SPutils(Context context) {

        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SPutils instance;

    /**
     * The context is used only on the first call; contexts passed later are ignored.
     */
    public static SPutils getUtils(Context context) {
        if (instance == null) {
            synchronized (SPutils.class) {
                if (instance == null) {
                    instance = new SPutils(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).commit();
        }
    }

    /**
     * When there are no preferences the fallback is an empty string here, or false in getBoolean,
     * not defValue.
     */
    public String getString(String key, String defValue) {
        if (sp != null) {
            return sp.getString(key, defValue);
        }
        return "";
    }

    public void putBoolean(String key, boolean value) {
        if (sp != null) {
            sp.edit().putBoolean(key, value).commit();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (sp != null) {
            return sp.getBoolean(key, defValue);
        }
        return false;
    }

}
