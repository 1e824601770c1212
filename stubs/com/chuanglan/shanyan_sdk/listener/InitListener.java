// Stand-in for Shanyan one-key login's init listener (not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
