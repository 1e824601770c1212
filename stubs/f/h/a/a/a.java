// Stand-in for OPPO (Heytap) push's manager (obfuscated f.h.a.a.a, not served by any registry). This machine
// has no Heytap push service, so, as the SDK does on a device without it, registering never calls back.
package f.h.a.a;

import android.content.Context;

public class a {
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, f.h.a.a.b.a callback) {
    }
}
