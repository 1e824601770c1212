// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk, not served by any registry). Init succeeds
// (1022); with no carrier network here, asking the phone info fails (1023). Both answer on the main looper.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private boolean debug;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** On: each answer is also logged. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        answer(1022, "init ok", listener::getInitStatus);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        answer(1023, "no carrier network for one-key login", listener::getPhoneInfoStatus);
    }

    private void answer(int code, String result, java.util.function.BiConsumer<Integer, String> to) {
        if (debug) Log.d("OneKeyLogin", code + " " + result);
        new Handler(Looper.getMainLooper()).post(() -> to.accept(code, result));
    }
}
