package com.sjjh.callback;

import com.sjjh.utils.JuHeUserInfo;

/**
 * Stand-in for the channel SDK's OnLoginCallBack callback, which no registry serves.
 */
public interface OnLoginCallBack {
    void onLoginSuccess(JuHeUserInfo juHeUserInfo);

    void onLoginFailed(String errorCode, String errorMsg, String errorExt);

    void onLogoutSuccess(String msg);
}
