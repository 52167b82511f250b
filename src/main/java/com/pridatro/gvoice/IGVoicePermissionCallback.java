/*
 * Receives whether the record-audio permission was granted.
 */
package com.pridatro.gvoice;

public interface IGVoicePermissionCallback {
    void onPermissionResult(boolean granted);
}
