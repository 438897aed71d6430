/*
 * Compares the clock with a release day read from the app's version name.
 */
package com.rallalio.costengineer.util;

import com.rallalio.costengineer.BuildConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BuildConfigUtil {

    /**
     * 会员规则从版本号（yy.MM.dd）所示的发布日起生效，之前所有视频都可以看
     */
    public static boolean isShowTime() {
        try {
            // The parsed day starts at midnight in the default time zone; a name that does not
            // begin with a date throws and counts as already released.
            long releaseTime = new SimpleDateFormat("yy.MM.dd", Locale.CHINA).parse(BuildConfig.VERSION_NAME).getTime();
            return System.currentTimeMillis() >= releaseTime;
        } catch (ParseException e) {
            return true;
        }
    }
}
