// Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth), answering as a phone without QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * QQ is never installed here.
     */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    /**
     * Without QQ a login fails at once.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", null));
    }

    /**
     * No QQ result ever arrives here, so nothing is handled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
