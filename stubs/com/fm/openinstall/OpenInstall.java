// Stand-in for OpenInstall (not served by any registry): answers the install data
// it holds (none unless set) and keeps the effect points reported to it.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenInstall {
    /** Effect points reported so far: name to summed value. */
    public static final Map<String, Long> effectPoints = new LinkedHashMap<>();
    private static AppData installData = new AppData(null, null);
    private static boolean initialized;

    /** The install data (as the link that brought the install would carry) that getInstall answers. */
    public static void setInstallData(AppData data) {
        installData = data;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Answers on the main looper, as the SDK does; init must come first. */
    public static void getInstall(AppInstallAdapter listener) {
        if (!initialized) throw new IllegalStateException("OpenInstall: init before getInstall");
        AppData data = installData;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(data));
    }

    public static void reportEffectPoint(String name, long value) {
        effectPoints.merge(name, value, Long::sum);
    }
}
