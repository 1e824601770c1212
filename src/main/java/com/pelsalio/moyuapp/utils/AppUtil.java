/*
 * Looks up this app's own PackageInfo with flags 0 and returns its versionName.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /**
     * The installed package's versionName, "" when it cannot be read.
     */
    public static String getVersionNameNV(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the package declares none, and that case maps to the same
            // empty result as a failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
