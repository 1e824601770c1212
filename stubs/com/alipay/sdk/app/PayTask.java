// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by any registry): reads the order
// string it is given and answers in the SDK's result map. Nobody pays here, so every payment ends as the
// SDK's "cancelled" (6001) unless a test's own answerNext call sets what the payer does with the order.
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    /** What the payer does with the order whose out_trade_no is given: answers the SDK's resultStatus. */
    public interface Answer {
        String resultStatus(String outTradeNo);
    }

    private static volatile Answer next;

    /** Sets the answer of the next payV2 call only; later calls answer 6001 again. */
    public static void answerNext(Answer answer) {
        next = answer;
    }

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK does, so it must run off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Answer answer = next;
        next = null;
        String decoded;
        try {
            decoded = URLDecoder.decode(orderInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String outTradeNo = outTradeNo(decoded);
        String status = answer == null ? "6001" : answer.resultStatus(outTradeNo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        String info = "";
        // Only a payment that went through, or may have, carries the trade response.
        if ("9000".equals(status) || "8000".equals(status) || "6004".equals(status)) {
            JsonObject trade = new JsonObject();
            trade.addProperty("out_trade_no", outTradeNo);
            JsonObject response = new JsonObject();
            response.add("alipay_trade_app_pay_response", trade);
            info = response.toString();
        }
        result.put("result", info);
        return result;
    }

    /** The order's out_trade_no, written in it as "out_trade_no":"value" (biz_content or the cashier's pay info). */
    private static String outTradeNo(String order) {
        Matcher m = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]*)\"").matcher(order);
        return m.find() ? m.group(1) : null;
    }
}
