package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer attribution SDK. Its servers can't be reached here, so start reports
 * what can be known of an install with no campaign: af_status "Organic", and is_first_launch, true
 * on the first start of this install only.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The dev key and context are ignored, unlike AppsFlyer, which identifies the app by the dev
     * key.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Organic");
        data.put("is_first_launch", !preferences.getBoolean("launched", false));
        preferences.edit().putBoolean("launched", true).apply();
        AppsFlyerConversionListener listener = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataSuccess(data));
    }
}
