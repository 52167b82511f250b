package com.unity3d.player;

import android.app.Activity;

/**
 * Plain stand-in for the Unity engine's activity, which can't be had here: an Activity and nothing
 * more, so that the game's main activity can be started without the engine.
 */
public class UnityPlayerActivity extends Activity {
}
