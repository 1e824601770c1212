package com.pelsalio.moyuapp.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.listener.CallStateCallback;

/**
 * Tells whether a call is in progress: once initAgoraProxy has run, a phone call.
 */
public class CallStateChecker {
    private static final CallStateChecker INSTANCE = new CallStateChecker();
    private Context context;

    public static CallStateChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the checker to the phone's call state through the application context.
     */
    public void initAgoraProxy() {
        context = MyApplication.getInstance();
    }

    public void checkCallState(CallStateCallback callback) {
        callback.onState(isPhoneCall());
    }

    // The phone's call state can only be read with READ_PHONE_STATE; without it, no phone call counts.
    private boolean isPhoneCall() {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }
}
