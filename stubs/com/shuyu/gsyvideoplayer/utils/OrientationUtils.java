// Stand-in for GSYVideoPlayer's OrientationUtils (click-driven rotation only, no sensor).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /**
     * Switches between landscape and portrait.
     */
    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (activity != null) {
            activity.setRequestedOrientation(screenType);
        }
    }

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
        activity = null; // no orientation sensor listener here, only the activity reference to drop
    }
}
