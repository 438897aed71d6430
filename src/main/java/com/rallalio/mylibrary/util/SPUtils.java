/*
 * Keeps app state in one private SharedPreferences file, with a getter and a setter per key and
 * helpers built on them. Writes use apply(), so a value reads back at once while the disk write
 * happens later. Defaults decide behavior before anything is saved: first open, ads and
 * recommendations default to true, the token to empty and VIP to off.
 */
package com.rallalio.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 本地保存：首次打开、登录用户、VIP、广告和推荐开关
 */
public class SPUtils {
    private static final String NAME = "user_info";
    private static final String IS_FIRST_OPEN = "is_first_open";
    private static final String TOKEN = "token";
    private static final String USER_NAME = "user_name";
    private static final String VIP = "vip";
    private static final String AD_SHOW = "ad_show";
    private static final String TUI_JIAN_SHOW = "tui_jian_show";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsFirstOpen(Context context) {
        return sp(context).getBoolean(IS_FIRST_OPEN, true);
    }

    public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
        sp(context).edit().putBoolean(IS_FIRST_OPEN, isFirstOpen).apply();
    }

    /**
     * VIP is stored separately through setVip, so saving a user leaves the earlier VIP value in
     * place.
     */
    public static void saveUser(Context context, String token, String userName) {
        sp(context).edit().putString(TOKEN, token).putString(USER_NAME, userName).apply();
    }

    public static String getToken(Context context) {
        return sp(context).getString(TOKEN, "");
    }

    /**
     * Any non-empty token counts as logged in; the token itself is not checked here.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getUserName(Context context) {
        return sp(context).getString(USER_NAME, "");
    }

    public static boolean isVip(Context context) {
        // Any nonzero stored value means VIP, so 1 and 2 both read as true.
        return sp(context).getInt(VIP, 0) != 0;
    }

    public static void setVip(Context context, int vip) {
        sp(context).edit().putInt(VIP, vip).apply();
    }

    public static boolean isAdShow(Context context) {
        return sp(context).getBoolean(AD_SHOW, true);
    }

    public static void setAdShow(Context context, boolean adShow) {
        sp(context).edit().putBoolean(AD_SHOW, adShow).apply();
    }

    public static boolean isTuiJianShow(Context context) {
        return sp(context).getBoolean(TUI_JIAN_SHOW, true);
    }

    public static void setTuiJianShow(Context context, boolean tuiJianShow) {
        sp(context).edit().putBoolean(TUI_JIAN_SHOW, tuiJianShow).apply();
    }

    public static void clearUser(Context context) {
        // Removes only the login keys; the first-open flag and both display switches survive a
        // logout.
        sp(context).edit().remove(TOKEN).remove(USER_NAME).remove(VIP).apply();
    }
}
