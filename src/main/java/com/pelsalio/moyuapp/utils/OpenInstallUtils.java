package com.pelsalio.moyuapp.utils;

import com.fm.openinstall.OpenInstall;

/**
 * Reports an effect point (one occurrence) to OpenInstall.
 */
public class OpenInstallUtils {
    public static void reportPoint(String name) {
        OpenInstall.reportEffectPoint(name, 1);
    }
}
