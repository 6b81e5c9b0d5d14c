package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin MAX SDK's entry point: the ad network can't be reached here, so
 * initialization has nothing to fetch and is reported from the main looper.
 */
public class AppLovinSdk {

    private static final AppLovinSdk instance = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /** There is no mediation here, so the provider changes nothing. */
    public void setMediationProvider(String mediationProvider) { }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The configuration given has no members, unlike the real SDK's AppLovinSdkConfiguration.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() { }));
    }
}
