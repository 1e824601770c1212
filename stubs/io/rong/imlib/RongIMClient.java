// Stand-in for RongCloud IM's client (io.rong.imlib, not served by any registry): there is no IM server here to
// connect to; it keeps the message types registered with it.
package io.rong.imlib;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class RongIMClient {
    /** The message classes registered so far, in order. */
    public static final Set<Class<?>> registeredMessageTypes = new LinkedHashSet<>();

    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(Class<?> type) {
        registeredMessageTypes.add(type);
    }
}
