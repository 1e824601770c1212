// Stand-in for OpenInstall (obfuscated f.g.a.c_2, not served by any registry): answers the install data
// it holds (none unless set) and keeps the effect points reported to it.
package f.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    /** Effect points reported so far: name to summed value. */
    public static final Map<String, Long> effectPoints = new LinkedHashMap<>();
    private static f.g.a.f.a installData = new f.g.a.f.a(null, null);
    private static boolean initialized;

    /** The install data (as the link that brought the install would carry) that getInstall answers. */
    public static void setInstallData(f.g.a.f.a data) {
        installData = data;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Answers on the main looper, as the SDK does; init must come first. */
    public static void getInstall(f.g.a.e.a listener) {
        if (!initialized) throw new IllegalStateException("OpenInstall: init before getInstall");
        f.g.a.f.a data = installData;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(data));
    }

    public static void reportEffectPoint(String name, long value) {
        effectPoints.merge(name, value, Long::sum);
    }
}
