// Stand-in for the app's logger under its obfuscated name f.m.b.a (not served by any registry): writes to android.util.Log.
package f.m.b;

import android.util.Log;

public class a {
    private static final String TAG = "moyu";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
