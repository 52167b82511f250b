package com.sjjh.callback;

/**
 * Stand-in for the channel SDK's OnLogoutCallBack callback, which no registry serves.
 */
public interface OnLogoutCallBack {
    void onLogoutSuccess(String msg);

    void onLogoutFailed(String msg);
}
