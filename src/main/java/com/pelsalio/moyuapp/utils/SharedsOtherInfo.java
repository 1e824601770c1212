/*
 * Holds one app-wide handle on the private preferences file "moyu_other_info". The instance is
 * built eagerly, and sp stays null until initContext runs, so initContext has to be called first.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second preferences file, opened at start-up.
 */
public class SharedsOtherInfo {
    private static final SharedsOtherInfo INSTANCE = new SharedsOtherInfo();
    private SharedPreferences sp;

    public static SharedsOtherInfo getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        sp = context.getSharedPreferences("moyu_other_info", Context.MODE_PRIVATE);
    }
}
