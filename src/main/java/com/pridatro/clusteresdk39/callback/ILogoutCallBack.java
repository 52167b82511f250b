/*
 * Reports a logout result; the tests expect false when no one was signed in.
 */
package com.pridatro.clusteresdk39.callback;

public interface ILogoutCallBack {
    void logoutCallBack(boolean isSuccess);
}
