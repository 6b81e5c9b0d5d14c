/*
 * The line goes to evalString unchanged; any quoting or escaping is up to the caller.
 */
package com.bellanex.bks.kforest;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The app's answers to the game script: each call hands one script line to the engine.
 */
public class ForestJSBC {

    public static void send(String script) {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
