// Stand-in for the cashier library's pay listener (com.pay.paytypelibrary, not served by any registry),
// kept under its obfuscated name.
package com.pay.paytypelibrary.base;

public interface a {
    void onError(String retMsg);

    void onSuccess(b payResult);
}
