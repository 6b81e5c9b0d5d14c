package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's configuration. Its service can't be reached here: it keeps
 * the app key and channel given at init and logs them, tag "Umeng".
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;

    public static void setLogEnabled(boolean enabled) { }

    public static void preInit(Context context, String appKey, String channel) { }

    /**
     * deviceType and pushSecret are ignored here, unlike Umeng, which uses them at initialization.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        Log.i("Umeng", "init app key " + appKey + ", channel " + channel);
    }
}
