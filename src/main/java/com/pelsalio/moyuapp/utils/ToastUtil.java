/*
 * Shows a short toast through the MyApplication instance, so callers need no activity.
 */
package com.pelsalio.moyuapp.utils;

import android.widget.Toast;

import com.pelsalio.moyuapp.MyApplication;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
