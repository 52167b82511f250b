/*
 * Loads plugin classes by name from a fixed package, creates one instance of each on the first
 * onCreate, and forwards activity lifecycle calls to them by reflection until onDestroy drops
 * them. Separately, onCreate can request the microphone permission, and executePermissionCallback
 * routes the answer to a single stored callback. loadPluginByReflection must be called before
 * onCreate; onDestroy lets a later onCreate build fresh plugins. All state is static, so it is
 * shared by every caller in the process.
 */
package com.pridatro.gvoice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GVoiceUtils {

    private static final String TAG = "GVoiceUtils";

    /**
     * The GVoice SDK's plugin classes live in this package, one class for each plugin name.
     */
    private static final String PLUGIN_PACKAGE = "com.gvoice.plugin.";

    /**
     * Tags the microphone request made in onCreate, so executePermissionCallback can ignore
     * answers to other requests.
     */
    public static final int RECORD_AUDIO_REQUEST_CODE = 0x6701;

    /**
     * Classes found by loadPluginByReflection, in load order; duplicates are kept, so loading one
     * name twice creates two instances.
     */
    private static final List<Class<?>> pluginClasses = new ArrayList<>();

    /**
     * Live plugin instances: filled on the first onCreate, or on the first onCreate after an
     * onDestroy, and emptied by onDestroy.
     */
    private static final List<Object> plugins = new ArrayList<>();

    /**
     * A single listener; setPermissionCallback replaces any earlier one.
     */
    private static IGVoicePermissionCallback permissionCallback;

    /**
     * Classes added after plugins exist are not instantiated until onDestroy empties the list and
     * onCreate runs again.
     */
    public static void loadPluginByReflection(String name) {
        try {
            pluginClasses.add(Class.forName(PLUGIN_PACKAGE + name));
            Log.i(TAG, "plugin loaded: " + name);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.e(TAG, "plugin not found: " + name, e);
        }
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState, boolean requestPermission) {
        // A second onCreate without an onDestroy neither re-creates plugins nor forwards onCreate
        // to them.
        if (plugins.isEmpty()) {
            for (Class<?> pluginClass : pluginClasses) {
                try {
                    // Needs a public no-argument constructor; a plugin that fails here is left out
                    // of every later forward.
                    plugins.add(pluginClass.getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "plugin not created: " + pluginClass.getName(), e);
                }
            }
            forward("onCreate", new Class<?>[]{Activity.class, Bundle.class}, activity, savedInstanceState);
        }
        if (requestPermission) {
            // Runs even when plugins already exist, so every call with requestPermission true asks
            // again.
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST_CODE);
        }
    }

    public static void onStart() {
        forward("onStart", new Class<?>[0]);
    }

    public static void onResume() {
        forward("onResume", new Class<?>[0]);
    }

    public static void onPause() {
        forward("onPause", new Class<?>[0]);
    }

    public static void onStop() {
        forward("onStop", new Class<?>[0]);
    }

    public static void onRestart() {
        forward("onRestart", new Class<?>[0]);
    }

    public static void onDestroy() {
        forward("onDestroy", new Class<?>[0]);
        // Clearing after forwarding lets the next onCreate build fresh instances; pluginClasses is
        // kept, so no reload is needed.
        plugins.clear();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        forward("onActivityResult", new Class<?>[]{int.class, int.class, Intent.class}, requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        forward("onNewIntent", new Class<?>[]{Intent.class}, intent);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Goes only to plugins; the stored callback is reached separately through
        // executePermissionCallback.
        forward("onRequestPermissionsResult", new Class<?>[]{int.class, String[].class, int[].class},
                requestCode, permissions, grantResults);
    }

    public static void setPermissionCallback(IGVoicePermissionCallback callback) {
        permissionCallback = callback;
    }

    public static void executePermissionCallback(int requestCode, String[] permissions, int[] grantResults) {
        // Answers with another request code, or with no callback set, are ignored; the callback is
        // not cleared, so later answers reach it too.
        if (requestCode != RECORD_AUDIO_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        boolean granted = false;
        // Walks only the overlap of the two arrays; if RECORD_AUDIO appears more than once the
        // last entry wins, and if it is absent the result stays false, e.g. {RECORD_AUDIO} with
        // {PERMISSION_GRANTED} gives true, and with {PERMISSION_DENIED} gives false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        permissionCallback.onPermissionResult(granted);
    }

    /**
     * Calls the named lifecycle method on every created plugin. A plugin without it is skipped.
     */
    private static void forward(String methodName, Class<?>[] parameterTypes, Object... args) {
        for (Object plugin : plugins) {
            try {
                // getMethod finds only public methods, inherited ones included, and needs the
                // parameter types to match exactly.
                Method method = plugin.getClass().getMethod(methodName, parameterTypes);
                // A plugin that throws arrives as InvocationTargetException; it is logged and the
                // loop moves on to the next plugin.
                method.invoke(plugin, args);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, methodName + " failed on " + plugin.getClass().getName(), e);
            }
        }
    }
}
