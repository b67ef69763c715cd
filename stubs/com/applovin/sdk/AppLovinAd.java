package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK: a loaded ad, opaque to the app.
 */
public class AppLovinAd {}
