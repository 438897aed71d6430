/*
 * Small helpers for displaying server timestamps and for copying text.
 */
package com.rallalio.mylibrary.net.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {

    /**
     * 接口返回的秒级时间戳转为日期
     */
    public static String formatTime(long seconds) {
        // Seconds are scaled to milliseconds before formatting in the default time zone; 86400
        // becomes 86,400,000 ms, one day after the epoch.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 复制到剪贴板
     */
    public static void copyTxt(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
