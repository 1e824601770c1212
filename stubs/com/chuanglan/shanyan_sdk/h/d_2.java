// Stand-in for Shanyan one-key login's phone-info listener (obfuscated com.chuanglan.shanyan_sdk.h.d_2, not served by any registry).
package com.chuanglan.shanyan_sdk.h;

public interface d_2 {
    void getPhoneInfoStatus(int code, String result);
}
