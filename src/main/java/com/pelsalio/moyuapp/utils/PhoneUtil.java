package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneUtil {
    /**
     * The device id sent as "cid". Apps cannot read the IMEI since Android 10, so this is the
     * ANDROID_ID ("" when there is none).
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
