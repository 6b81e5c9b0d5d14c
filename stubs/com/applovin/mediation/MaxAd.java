package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's MaxAd, handed to the ad listeners.
 */
public interface MaxAd {
}
