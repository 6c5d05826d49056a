package com.galribex.interstitial.config;

/**
 * Settings of one ad network; the adapters take theirs from the Ration.
 */
public class AdNetworkSettings {
}
