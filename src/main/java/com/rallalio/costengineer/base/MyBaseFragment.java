/*
 * Adds the shared login flow on top of the base fragment. regToWx creates the WeChat API object
 * and registers a receiver on the host activity that registers the app again whenever WeChat's
 * refresh broadcast arrives. login shows a bottom dialog offering WeChat, QQ or phone login; the
 * WeChat choice goes through wxLogin, which sends the authorization request. The api, receiver and
 * dialog fields carry state between these calls, and onDestroyView unregisters the receiver so it
 * does not outlive the fragment's view.
 */
package com.rallalio.costengineer.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.liys.dialoglib.LDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.login.LoginActivity;
import com.rallalio.costengineer.util.QqUtils;
import com.rallalio.mylibrary.base.BaseFragment;

/**
 * 提取公共和业务相关的 操作
 */
public abstract class MyBaseFragment<T extends ViewBinding> extends BaseFragment<T> {
     /**
      * Stays null until regToWx runs, and wxLogin reads it.
      */
     private IWXAPI api;
    private BroadcastReceiver receiver;
    /**
     * Holds the dialog most recently shown by login, so its click listener can dismiss it.
     */
    LDialog dialog;

    /**
     * This must run before wxLogin, which uses api without a null check. The receiver is
     * registered on the host activity and registers the app again each time the refresh broadcast
     * arrives, until the view is destroyed.
     */
    public void regToWx(){
        // The final true asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", true);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        requireActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips fragments that never called regToWx. Nulling the receiver
        // afterwards stops a later call from unregistering it a second time.
        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The dialog is assigned inside the expression before show, so dialog.dismiss() in the
     * listener closes this same dialog. The listener only receives clicks for the three ids passed
     * at the end. Each choice starts its login and then closes the dialog.
     */
    public void login() {
        (dialog = LDialog.newInstance(requireActivity(), R.layout.login_dialog).setGravity(Gravity.BOTTOM).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View v, LDialog lDialog) {
                switch (v.getId()) {
                    case R.id.wxLogin:  //微信登录
                        wxLogin();
                        dialog.dismiss();
                        break;
                    case R.id.qqLogin:
                        QqUtils.getInstance().login(requireActivity());
                        dialog.dismiss();
                        break;
                    case R.id.phoneLogin:
                        startActivity(new Intent(requireActivity(), LoginActivity.class));
                        dialog.dismiss();
                        break;
                }
            }
        }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin)).show();
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // Without WeChat installed the user only sees a toast, and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(requireActivity(), "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests the user-profile scope. WeChat returns state unchanged in
            // its response, so the handler can match the reply to this request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }
}
