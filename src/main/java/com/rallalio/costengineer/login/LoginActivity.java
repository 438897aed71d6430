/*
 * Logs a user in by phone number and SMS code. initData starts a request for the agreement link
 * and wires the agreement toggle, the agreement link, the send-code button and the login button.
 * login checks the phone, the code and the agreement before calling the server. On success,
 * saveLogin stores the reply and posts it, and then the page closes.
 */
package com.rallalio.costengineer.login;

import android.content.Context;
import android.text.TextUtils;

import com.rallalio.costengineer.H5Activity;
import com.rallalio.costengineer.databinding.FragmentPhoneLoginBinding;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号验证码登录
 */
public class LoginActivity extends BaseActivity<FragmentPhoneLoginBinding> {
    /**
     * Set only when the agreement request succeeds. Until then, or after a failure, it is null,
     * and the H5 page opens with nothing loaded.
     */
    private String userAgreement;

    /**
     * 登录成功：保存用户，再通过 EventBus 通知各页面
     */
    public static void saveLogin(Context context, LoginResponse loginResponse) {
        SPUtils.saveUser(context, loginResponse.getToken(), loginResponse.getUsername());
        SPUtils.setVip(context, loginResponse.getIs_vip());
        // Saving happens before the post, so subscribers run after both save calls have returned.
        EventBus.getDefault().post(loginResponse);
    }

    @Override
    protected void initData() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onSuccess(AgreeMentResponse response) {
                userAgreement = response.getUser_agreement();
            }

            @Override
            public void onFail(String msg) {

            }
        });
        // The view's selected state serves as the checkbox value. login reads it back and refuses
        // to proceed while it is false.
        binding.agreeCheck.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.userTipsTv.setOnClickListener(v -> H5Activity.startH5Activity(this, "用户协议", userAgreement));
        binding.getCodeTv.setOnClickListener(v -> getCode());
        binding.loginTv.setOnClickListener(v -> login());
    }

    private String getPhone() {
        // Trimmed, so input made only of spaces counts as empty.
        return binding.phoneEdit.getText().toString().trim();
    }

    private void getCode() {
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        HttpEngine.sendCode(getPhone(), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void login() {
        // Checks run in the order phone, code, agreement. The first failure shows its toast and
        // stops, and the login request is sent only when all three pass.
        String code = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (!binding.agreeCheck.isSelected()) {
            ToastUtils.show("请先阅读并同意用户协议");
            return;
        }
        HttpEngine.login(getPhone(), code, new BaseObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                saveLogin(LoginActivity.this, loginResponse);
                finish();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
