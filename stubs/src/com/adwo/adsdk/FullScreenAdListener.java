package com.adwo.adsdk;

/**
 * Stand-in for the Adwo SDK's FullScreenAdListener.
 */
public interface FullScreenAdListener {
	void onReceiveAd();

	void onLoadAdComplete();

	void onFailedToReceiveAd(ErrorCode error);

	void onAdDismiss();
}
