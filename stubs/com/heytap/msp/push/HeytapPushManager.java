// Stand-in for OPPO (Heytap) push's manager (not served by any registry). This machine
// has no Heytap push service, so, as the SDK does on a device without it, registering never calls back.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
