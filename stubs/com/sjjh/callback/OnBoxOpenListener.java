package com.sjjh.callback;

/**
 * Stand-in for the channel SDK's OnBoxOpenListener callback, which no registry serves.
 */
public interface OnBoxOpenListener {
    void openFromBox();
}
