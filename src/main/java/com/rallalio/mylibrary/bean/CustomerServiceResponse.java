/*
 * Gson fills info from the key of that name; it is null when the key is absent.
 */
package com.rallalio.mylibrary.bean;

/**
 * 客服 QQ
 */
public class CustomerServiceResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}
