package com.sjjh.callback;

/**
 * Stand-in for the channel SDK's OnAppExitCallBack callback, which no registry serves.
 */
public interface OnAppExitCallBack {
    void ChannelSDKExit();

    void GameExit();
}
