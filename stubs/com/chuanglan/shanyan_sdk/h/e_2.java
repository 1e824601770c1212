// Stand-in for Shanyan one-key login's init listener (obfuscated com.chuanglan.shanyan_sdk.h.e_2, not served by any registry).
package com.chuanglan.shanyan_sdk.h;

public interface e_2 {
    void getInitStatus(int code, String result);
}
