/*
 * Reports whether SDK initialization succeeded; the tests expect false after an empty second
 * setting.
 */
package com.pridatro.clusteresdk39.callback;

public interface ICreateCallBack {
    void onCreateCallBack(boolean isSuccess);
}
