/*
 * Reports a payment result as a code, a message and a success flag; the tests see -1 on failure.
 */
package com.pridatro.clusteresdk39.callback;

public interface IPayCallBack {
    void onPayCallBack(int code, String msg, boolean isSuccess);
}
