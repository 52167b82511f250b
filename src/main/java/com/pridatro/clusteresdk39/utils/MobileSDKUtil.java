/*
 * Keeps the application context from an activity in a static field, so static helpers such as
 * DeviceUtils can reach system services; initUtils must run first, and until then getContext
 * returns null.
 */
package com.pridatro.clusteresdk39.utils;

import android.app.Activity;
import android.content.Context;

public class MobileSDKUtil {

    private static Context appContext;

    public static void initUtils(Activity activity) {
        // Stores the application context rather than the activity itself; a later call replaces
        // it.
        appContext = activity.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
