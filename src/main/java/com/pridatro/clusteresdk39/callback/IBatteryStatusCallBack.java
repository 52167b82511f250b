/*
 * Receives the battery level as a percentage and the charging state, through two separate calls.
 */
package com.pridatro.clusteresdk39.callback;

public interface IBatteryStatusCallBack {
    void batteryPower(double power);

    void charging(boolean isCharging);
}
