package com.galribex.interstitial;

/**
 * The caller's callbacks: an ad was shown, clicked or closed.
 */
public interface AdInstlInterface {

	void onDisplayAd();

	void onClickAd();

	void onAdDismiss();
}
