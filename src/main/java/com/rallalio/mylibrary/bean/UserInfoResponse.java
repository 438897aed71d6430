/*
 * Gson fills each field from the JSON key of the same name. Absent keys leave null for strings and
 * zero for is_vip and vip_due_time. is_vip follows the same int convention as LoginResponse.
 */
package com.rallalio.mylibrary.bean;

/**
 * 用户信息
 */
public class UserInfoResponse {
    private String username;
    private int is_vip;
    private long vip_due_time;
    private String vip_due_time_text;
    private String customer_service;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_due_time() {
        return vip_due_time;
    }

    public String getVip_due_time_text() {
        return vip_due_time_text;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public String getAvatar() {
        return avatar;
    }
}
