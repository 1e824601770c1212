/*
 * Gson-filled create-order answer; which pay field is set depends on payFrom, and the others stay
 * null.
 */
package com.pelsalio.moyuapp.bean.me;

import com.google.gson.annotations.SerializedName;

/**
 * The create-order answer. payFrom 0: alipayInfo (the Alipay order string) or wechatInfo (the
 * WeChat pay parameters); any other payFrom: pay_info for the cashier library.
 */
public class PayParameterBean {
    /**
     * Gson leaves 0 when the key is missing, which selects the alipayInfo or wechatInfo branch.
     */
    private int payFrom;
    private String alipayInfo;
    private WeChatBean wechatInfo;
    /**
     * Typed Object, so Gson builds plain maps, lists, strings or numbers from whatever JSON
     * arrives here.
     */
    private Object pay_info;

    public int getPayFrom() {
        return payFrom;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WeChatBean getWechatInfo() {
        return wechatInfo;
    }

    public Object getPay_info() {
        return pay_info;
    }

    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the field gets another name and this annotation maps the
         * JSON key to it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Long, so a seconds or milliseconds value fits without overflow.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
