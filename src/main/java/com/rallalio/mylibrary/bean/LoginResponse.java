/*
 * Gson fills the fields by JSON key. is_vip is an int, and SPUtils.isVip treats any nonzero stored
 * value as VIP.
 */
package com.rallalio.mylibrary.bean;

/**
 * 登录返回，登录成功后也通过 EventBus 发出
 */
public class LoginResponse {
    private String token;
    private String username;
    private int is_vip;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public int getIs_vip() {
        return is_vip;
    }
}
