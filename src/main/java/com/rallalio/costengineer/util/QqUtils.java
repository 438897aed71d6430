/*
 * Runs QQ sign-in through the Tencent SDK and turns its result into a server login. One lazily
 * created instance holds the SDK object and a single listener. login() starts the SDK flow. The
 * hosting activity must pass its onActivityResult arguments to onActivityResult() so the SDK can
 * report to that listener. Success, error and cancel each end in either saving the login or
 * showing a toast.
 */
package com.rallalio.costengineer.util;

import android.app.Activity;
import android.content.Intent;

import com.rallalio.costengineer.App;
import com.rallalio.costengineer.login.LoginActivity;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录
 */
public class QqUtils {
    private static QqUtils instance;
    private final Tencent tencent;

    /**
     * login() and onActivityResult() both pass this same listener, so every result reaches the
     * same handling.
     */
    private final IUiListener loginListener = new IUiListener() {
        // The SDK hands a JSONObject here; a missing openid becomes an empty string and is still
        // posted.
        @Override
        public void onComplete(Object response) {
            // A completed QQ login signs in on our server with its openid, like a phone login.
            HttpEngine.qqLogin(((JSONObject) response).optString("openid"), new BaseObserver<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    LoginActivity.saveLogin(App.getInstance(), loginResponse);
                }

                @Override
                public void onFail(String msg) {
                    ToastUtils.show(msg);
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.show(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.show("取消登录");
        }
    };

    private QqUtils() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
    }

    public static synchronized QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
        if (!tencent.isQQInstalled(activity)) {
            ToastUtils.show("您还未安装QQ客户端！");
            return;
        }
        tencent.login(activity, "all", loginListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }
}
