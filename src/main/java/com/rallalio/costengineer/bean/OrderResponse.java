/*
 * Holds the create-order reply. order_info feeds Alipay's payV2, and the remaining fields fill a
 * WeChat PayReq, with the JSON key "package" mapped onto packageValue.
 */
package com.rallalio.costengineer.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单返回：支付宝的订单串，或微信支付的参数
 */
public class OrderResponse {
    public String order_info;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
