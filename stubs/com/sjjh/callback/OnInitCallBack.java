package com.sjjh.callback;

import org.json.JSONObject;

/**
 * Stand-in for the channel SDK's OnInitCallBack callback, which no registry serves.
 */
public interface OnInitCallBack {
    void onInitSuccess(JSONObject juHeSdkInitResult);

    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}
