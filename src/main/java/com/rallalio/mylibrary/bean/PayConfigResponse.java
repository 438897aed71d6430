/*
 * Gson decodes the info array into InfoBean entries, each with an id, a name, per-channel amounts
 * kept as strings and two flags.
 */
package com.rallalio.mylibrary.bean;

import java.util.List;

/**
 * 会员套餐
 */
public class PayConfigResponse {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String name;
        private String wechat_amount;
        private String alipay_amount;
        private boolean show;
        /**
         * selected is the only field with a setter, so it can change after decoding; when the JSON
         * lacks it, it starts false.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWechat_amount() {
            return wechat_amount;
        }

        public String getAlipay_amount() {
            return alipay_amount;
        }

        public boolean isShow() {
            return show;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
