/*
 * Wraps one private SharedPreferences file behind a static instance; init must be called before
 * getInstance, which otherwise returns null, and each init replaces the instance.
 */
package com.pridatro.clusteresdk39.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    /**
     * Public, so tests can write to the same file, as MainActivityTest does for LOG_TOAST.
     */
    public static final String FILE_NAME = "clusteresdk39_sp";

    private static SpUtil instance;

    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SpUtil(context);
    }

    public static SpUtil getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key is absent.
        return sp.getBoolean(key, defValue);
    }
}
