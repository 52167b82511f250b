package com.hydata.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small replacement for the analytics SDK's app properties, which no registry serves. Each value is
 * read from the package manager.
 */
public class HyAppApis {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getBundleId(Context context) {
        return context.getPackageName();
    }

    /**
     * When the app was first installed, in milliseconds since the epoch.
     */
    public static long getAppInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
