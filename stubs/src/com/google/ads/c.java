package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's AdListener (obfuscated com.google.ads.c).
 */
public interface c {
	void onReceiveAd(a_2 ad);

	void onFailedToReceiveAd(a_2 ad, e error);

	void onPresentScreen(a_2 ad);

	void onDismissScreen(a_2 ad);

	void onLeaveApplication(a_2 ad);
}
