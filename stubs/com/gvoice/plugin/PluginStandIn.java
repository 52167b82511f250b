package com.gvoice.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for what the GVoice SDK's plugins share, which can't be had here: each lifecycle call that
 * GVoiceUtils forwards is only logged, under the plugin's class name.
 */
public class PluginStandIn {

    private final String tag = getClass().getSimpleName();

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.i(tag, "onCreate");
    }

    public void onStart() {
        Log.i(tag, "onStart");
    }

    public void onResume() {
        Log.i(tag, "onResume");
    }

    public void onPause() {
        Log.i(tag, "onPause");
    }

    public void onStop() {
        Log.i(tag, "onStop");
    }

    public void onRestart() {
        Log.i(tag, "onRestart");
    }

    public void onDestroy() {
        Log.i(tag, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(tag, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(tag, "onNewIntent");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(tag, "onRequestPermissionsResult " + requestCode);
    }
}
