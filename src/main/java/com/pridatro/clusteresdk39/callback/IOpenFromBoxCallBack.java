/*
 * Called with no data when the launch is detected as opened from the box.
 */
package com.pridatro.clusteresdk39.callback;

public interface IOpenFromBoxCallBack {
    void onOpenFromBoxCallBack();
}
