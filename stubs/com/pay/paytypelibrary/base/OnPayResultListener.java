// Stand-in for the cashier library's pay listener (com.pay.paytypelibrary, not served by any registry).
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onError(String retMsg);

    void onSuccess(OrderInfo payResult);
}
