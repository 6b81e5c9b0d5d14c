package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for the Umeng analytics SDK's event counter. Its service can't be reached here: each
 * event is written to the log, tag "Umeng", so a run shows what would be counted.
 */
public class MobclickAgent {

    public enum PageMode { AUTO }

    /**
     * Ignored here, unlike Umeng, where the mode sets how page views are collected.
     */
    public static void setPageCollectionMode(PageMode mode) { }

    public static void onEvent(Context context, String eventId) {
        Log.i("Umeng", "event " + eventId + " for " + UMConfigure.appKey + "/" + UMConfigure.channel);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("Umeng", "event " + eventId + " label " + label + " for " + UMConfigure.appKey + "/" + UMConfigure.channel);
    }
}
