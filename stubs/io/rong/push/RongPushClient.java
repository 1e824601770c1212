// Stand-in for RongCloud push's client (io.rong.push, not served by any registry): no vendor push service runs
// here, so the config has nothing to switch on.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig config) {
    }
}
