package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's MaxError, handed to the ad listeners.
 */
public interface MaxError {
}
