// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, not served by any registry): keeps each
// share platform's keys and file provider.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /** Platform setting ("weixin", "weixin.fileProvider", "qq", "qq.fileProvider") to its value. */
    public static final Map<String, String> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin", appId + ":" + appSecret);
    }

    public static void setWXFileProvider(String authority) {
        configs.put("weixin.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq", appId + ":" + appKey);
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.fileProvider", authority);
    }
}
