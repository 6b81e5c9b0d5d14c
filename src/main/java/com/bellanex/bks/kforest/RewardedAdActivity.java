/*
 * Wraps the MAX rewarded ad unit the same way the interstitial wrapper does, reporting to the
 * script layer through LADCtrl.videoCb calls on the GL thread. initAd fetches the rewarded
 * instance for its key on the GL thread and starts loading. The loading flag prevents overlapping
 * loads, and failures retry with capped exponential backoff. The SDK's reward hooks are empty, so
 * the script's reward signal comes from onAdHidden.
 */
package com.bellanex.bks.kforest;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

public class RewardedAdActivity extends Activity implements MaxRewardedAdListener {

    private MaxRewardedAd rewardedAd;
    private int retryCount;
    private boolean loading = false;
    public void loadAd() {

        loading = true;
        rewardedAd.loadAd();
    }

    void initAd() {

        RewardedAdActivity listener = this;

        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // getInstance returns the SDK's rewarded ad for this unit and activity instead of
                // building a new object each time.
                rewardedAd = MaxRewardedAd.getInstance( AppConstants.hashKeyB, AppHelper.activity );
                rewardedAd.setListener( listener );
                loadAd();
            }
        });
    }

    public void showAd() {

        if(rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // The fail notice goes out synchronously on the caller's thread, and no new load
            // starts if one is already pending.
            ForestJSBC.send("LADCtrl.videoCb(\"fail\")");
            if(loading) return;
            loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.videoCb(\"click\")");
            }
        });
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

        loadAd();
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.videoCb(\"fail\")");
            }
        });
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.videoCb(\"show\")");
            }
        });
    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // Reloading before notifying keeps an ad queued for the next request. The script then
        // receives "reward" followed by "close", in that order, whether or not onUserRewarded
        // fired.
        loadAd();
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ForestJSBC.send("LADCtrl.videoCb(\"reward\")");
                ForestJSBC.send("LADCtrl.videoCb(\"close\")");
            }
        });
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        loading = false;

        // Same backoff as the interstitial: 2, 4, 8, 16 and 32 seconds, then 64 seconds for every
        // further failure until a load succeeds and resets retryCount.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, ++retryCount ) ) );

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
                ForestJSBC.send("LADCtrl.videoCb(\"fail\")");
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
                ForestJSBC.send("LADCtrl.videoCb(\"load_suc\")");
            }
        });
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) { }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) { }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) { }

    /**
     * Polling readiness starts a load when the ad is neither ready nor loading, then reports the
     * current readiness, which stays false until onAdLoaded.
     */
    public boolean isAdReady() {

        if(!rewardedAd.isReady() && !loading){
            loadAd();
        }
        return rewardedAd.isReady();
    }
}
