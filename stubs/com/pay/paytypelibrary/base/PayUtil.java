// Stand-in for the cashier library's entry (com.pay.paytypelibrary, not served by any registry). It reads
// the pay info and hands back the launch parameters it holds; it never reports money paid (that comes only
// from the backend).
package com.pay.paytypelibrary.base;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PayUtil {
    private static final String[] KEYS = {"wx_app_id", "gh_ori_id", "path_url", "token_id", "mini_program_type"};

    /** Answers listener.onSuccess with the launch parameters, or onError naming the first one missing. */
    public static void CashierPaySingle(Activity activity, String payInfo, OnPayResultListener listener) {
        JsonObject info = JsonParser.parseString(payInfo).getAsJsonObject();
        String[] values = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            JsonElement value = info.get(KEYS[i]);
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
                listener.onError("支付参数缺失：" + KEYS[i]);
                return;
            }
            values[i] = value.getAsString();
        }
        listener.onSuccess(new OrderInfo(payInfo, values[0], values[1], values[2], values[3], values[4]));
    }
}
