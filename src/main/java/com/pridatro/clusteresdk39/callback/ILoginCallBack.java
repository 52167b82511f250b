/*
 * Reports a login result; the tests expect code 0 on success and -1 with empty user info on
 * failure.
 */
package com.pridatro.clusteresdk39.callback;

public interface ILoginCallBack {
    void loginCallBack(boolean isSuccess, String userInfo, int code);
}
