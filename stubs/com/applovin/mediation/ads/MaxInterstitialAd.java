package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK's interstitial ad, and the load and show logic of its
 * rewarded ad. The ad network can't be reached here: a load fails without a connected network and
 * succeeds with one; a shown ad is displayed and closed at once. Every listener call comes from the
 * main looper.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    Activity activity;
    final MaxAd ad = new MaxAd() { };
    MaxAdListener listener;
    private boolean ready = false;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        post(() -> {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            // The unit id is used only in the failure call; the real SDK requests an ad for that
            // unit.
            ready = network != null && network.isConnected();
            if (ready) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() { });
            }
        });
    }

    public void showAd() {
        if (!ready) {
            post(() -> listener.onAdDisplayFailed(ad, new MaxError() { }));
            return;
        }
        ready = false;
        post(() -> {
            listener.onAdDisplayed(ad);
            onViewerClosing();
            listener.onAdHidden(ad);
        });
    }

    /** Called between the display and the hide of a shown ad. */
    void onViewerClosing() { }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
