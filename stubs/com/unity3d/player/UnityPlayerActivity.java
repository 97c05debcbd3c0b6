package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity, which the game's MainActivity extends. The engine is
 * not rebuilt here: this is a plain Activity, so the project's code runs without it.
 */
public class UnityPlayerActivity extends Activity {
}
