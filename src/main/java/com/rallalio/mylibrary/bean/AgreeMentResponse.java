/*
 * Gson fills both fields from JSON keys of the same names; a missing key leaves its getter
 * returning null.
 */
package com.rallalio.mylibrary.bean;

/**
 * 用户协议、隐私政策地址
 */
public class AgreeMentResponse {
    private String user_agreement;
    private String privacy_policy;

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }
}
