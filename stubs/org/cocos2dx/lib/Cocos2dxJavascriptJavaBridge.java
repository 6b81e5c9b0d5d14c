package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's script bridge. There is no script here: each script line is
 * written to the log, tag "evalString", so a run shows what the game would receive.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("evalString", value);
    }
}
