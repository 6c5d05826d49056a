package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's Ad (obfuscated com.google.ads.a_2): the ad an AdListener
 * callback is about.
 */
public interface a_2 {
}
