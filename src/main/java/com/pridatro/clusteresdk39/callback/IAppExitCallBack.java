/*
 * Reports the exit choice: false when the user stays, true when they confirm exit.
 */
package com.pridatro.clusteresdk39.callback;

public interface IAppExitCallBack {
    void appExitCallBack(boolean isExit);
}
