package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's MaxReward, handed to the ad listeners.
 */
public interface MaxReward {
}
