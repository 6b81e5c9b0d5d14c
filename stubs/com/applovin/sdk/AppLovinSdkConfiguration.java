package com.applovin.sdk;

/**
 * Stand-in for the AppLovin MAX SDK's configuration, which the SDK hands over at initialization.
 */
public interface AppLovinSdkConfiguration {
}
