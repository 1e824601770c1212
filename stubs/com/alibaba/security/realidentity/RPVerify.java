// Stand-in for Alibaba Cloud real-identity verification (not served by any registry): there is nothing to set up here.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }
}
