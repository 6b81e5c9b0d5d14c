package com.bellanex.bks.kforest;

/**
 * The SDK keys. The real values are not in this repository: each one here is a plain placeholder.
 */
public class AppConstants {
    // analytics app key
    public static final String hashKeyA = "analytics-app-key-placeholder";
    // rewarded ad unit
    public static final String hashKeyB = "rewarded-unit-placeholder";
    // default interstitial unit
    public static final String hashKeyC = "interstitial-unit-placeholder";
    // interstitial unit of the "sceneShow" scene
    public static final String hashKeyD = "scene-interstitial-unit-placeholder";
    // attribution dev key
    public static final String hashKeyE = "attribution-dev-key-placeholder";
}
