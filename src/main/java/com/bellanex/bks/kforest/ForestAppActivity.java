/*
 * Starts the game activity and, on every create, points AppHelper at it, gives the Application one
 * ActivityCounter, then starts analytics, ads and attribution in that order. ConversionListener
 * writes the attribution outcome into AppHelper's static fields, where sendAppsFlyerData later
 * reads it.
 */
package com.bellanex.bks.kforest;

import android.app.Application;
import android.os.Bundle;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import java.util.Map;

/**
 * The launcher activity: runs the engine and starts the analytics, ad and attribution SDKs.
 */
public class ForestAppActivity extends Cocos2dxActivity {

    /**
     * Static, so it outlives any one activity; it is compared by identity with getApplication on
     * each create.
     */
    private static Application countedApplication = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.activity = this;
        // One Application per process, so ActivityCounter is registered once.
        if (countedApplication != getApplication()) {
            countedApplication = getApplication();
            countedApplication.registerActivityLifecycleCallbacks(new ActivityCounter());
        }
        AppHelper.initUmeng(this, "GooglePlay");
        AdManager.initSdk(this);
        // init registers the listener that start reports to, so it has to come first.
        AppsFlyerLib.getInstance().init(AppConstants.hashKeyE, new ConversionListener(), this);
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * Keeps the attribution answer for AppHelper.sendAppsFlyerData.
     */
    static class ConversionListener implements AppsFlyerConversionListener {
        @Override
        public void onConversionDataSuccess(Map<String, Object> data) {
            // The whole map becomes one JSON object text, with its keys unchanged.
            AppHelper.appsFlyerData = new JSONObject(data).toString();
            AppHelper.appsFlyerCallbackValue = true;
        }

        @Override
        public void onConversionDataFail(String error) {
            // A failure leaves appsFlyerData as it was; only the flag changes.
            AppHelper.appsFlyerCallbackValue = false;
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> data) { }

        @Override
        public void onAttributionFailure(String error) { }
    }
}
