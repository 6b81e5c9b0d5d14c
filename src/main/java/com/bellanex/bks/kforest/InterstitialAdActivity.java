/*
 * Wraps one MAX interstitial ad unit and reports its lifecycle to the script layer as
 * LADCtrl.intersCb calls posted on the GL thread. The class extends Activity, but AdManager
 * creates it with new and uses it as a listener. initAd creates the ad on the GL thread and starts
 * the first load. A loading flag keeps isAdReady and showAd from starting a second load while one
 * is pending, and failed loads retry with exponential backoff.
 */
package com.bellanex.bks.kforest;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class InterstitialAdActivity extends Activity implements MaxAdListener {

    public MaxInterstitialAd interstitialAd;
    private int retryCount;
    private boolean loading = false;
    /**
     * Checking readiness also starts a load when no ad is ready or pending, so polling this method
     * keeps an ad queued.
     */
    public boolean isAdReady() {
        if(!interstitialAd.isReady() && !loading){
            loadAd();
        }
        return interstitialAd.isReady();
    }

    public void loadAd() {
        loading = true;
        interstitialAd.loadAd();
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.intersCb(\"click\")");
            }
        });
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        loadAd();
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.intersCb(\"fail\")");
            }
        });
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.intersCb(\"show\")");
            }
        });
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A fresh load starts as soon as the ad closes, and the script is then told "reward".
        loadAd();
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.intersCb(\"reward\")");
            }
        });
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loading = false;
        // The backoff doubles with each consecutive failure and caps at 2^6 seconds: the first
        // failure waits 2 s, the third 8 s, and the sixth and later 64 s. onAdLoaded resets
        // retryCount.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, ++retryCount ) ) );
        // A Handler created without a looper binds to the calling thread's looper, so the retry
        // runs on the thread that delivered this callback.
        Handler handler = new Handler();
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                loadAd();
            }
        };
        handler.postDelayed( runnable, delayMillis );
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.intersCb(\"fail\")");
            }
        });
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loading = false;
        retryCount = 0;
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.intersCb(\"load_suc\")");
            }
        });
    }

    void initAd(String key) {

        InterstitialAdActivity listener = this;
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd = new MaxInterstitialAd(key,AppHelper.activity);
                interstitialAd.setListener(listener);
                loadAd();
            }
        });
    }

     public void showAd() {

        LogUtil.log("茶品茶品");
         if(interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
             // Unlike the callbacks, this fail notice is sent directly on the calling thread
             // rather than posted to the GL thread.
             ForestJSBC.send("LADCtrl.intersCb(\"fail\")");
             if(loading) return;
                    loadAd();
                }

    }
}
