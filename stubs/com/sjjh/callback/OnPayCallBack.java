package com.sjjh.callback;

/**
 * Stand-in for the channel SDK's OnPayCallBack callback, which no registry serves.
 */
public interface OnPayCallBack {
    void onPaySuccess(String msg);

    void onPayFailed(String errorCode, String errorMsg, String errorExt);
}
