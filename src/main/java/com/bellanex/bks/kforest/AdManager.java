/*
 * Static entry point for ads. initSdk starts the AppLovin SDK with MAX mediation, and once
 * initialization completes it builds one rewarded and two interstitial ad holders. The other
 * methods forward readiness and show calls to those holders. The ad fields stay null until that
 * callback runs, so initSdk must have completed before any other method here is called.
 */
package com.bellanex.bks.kforest;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AdManager {

    public static RewardedAdActivity rewardedAd;
    public static InterstitialAdActivity interstitial;
    public static InterstitialAdActivity sceneInterstitial;

    public static boolean isRewardedReady() {
        return rewardedAd.isAdReady();
    }

    public static void loadRewarded() {
        rewardedAd.showAd();
    }

    /**
     * The scene name "sceneShow" selects the second interstitial; every other name, including an
     * empty one, falls through to the default interstitial.
     */
    public static boolean isSceneReady(String sceneName) {
        if(sceneName.equals("sceneShow")) {
            return sceneInterstitial.isAdReady();
        }
        return interstitial.isAdReady();
    }

    public static void showScene(String sceneName) {
        if(sceneName.equals("sceneShow")) {
            sceneInterstitial.showAd();
        } else {
            interstitial.showAd();
        }
    }


    public static void initSdk(Context ctx ) {

        AppLovinSdk.getInstance( ctx ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( ctx, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

                rewardedAd = new RewardedAdActivity();
                rewardedAd.initAd();

                interstitial = new InterstitialAdActivity();
                interstitial.initAd(AppConstants.hashKeyC);

                sceneInterstitial = new InterstitialAdActivity();
                sceneInterstitial.initAd(AppConstants.hashKeyD);
            }
        } );
    }
}
