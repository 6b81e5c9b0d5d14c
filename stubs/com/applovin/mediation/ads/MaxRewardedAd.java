package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppLovin MAX SDK's rewarded ad: one shared object per ad unit id, loaded and
 * shown as MaxInterstitialAd is; the viewer is rewarded before the ad is hidden.
 */
public class MaxRewardedAd extends MaxInterstitialAd {

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
        rewardedAd.activity = activity;
        return rewardedAd;
    }

    /**
     * The reward handed over has no label or amount, unlike the real SDK's MaxReward.
     */
    @Override
    void onViewerClosing() {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() { });
    }
}
