package com.sjjh.callback;

/**
 * Stand-in for the channel SDK's JuHeWebResult callback, which no registry serves.
 */
public interface JuHeWebResult {
    void result(String data);
}
