package com.pelsalio.moyuapp.utils;

/**
 * Reports an effect point (one occurrence) to OpenInstall.
 */
public class OpenInstallUtils {
    public static void reportPoint(String name) {
        f.g.a.c_2.reportEffectPoint(name, 1);
    }
}
