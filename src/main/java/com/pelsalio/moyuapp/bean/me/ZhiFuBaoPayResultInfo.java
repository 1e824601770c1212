/*
 * Gson-filled from the result JSON; only the response's out_trade_no is read.
 */
package com.pelsalio.moyuapp.bean.me;

/**
 * The "result" JSON of a finished Alipay app payment.
 */
public class ZhiFuBaoPayResultInfo {
    private TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse {
        /**
         * Null when the response object has no such key.
         */
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
