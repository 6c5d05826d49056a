package cn.domob.android.ads;

/**
 * Stand-in for the Domob SDK's DomobInterstitialAdListener (obfuscated cn.domob.android.ads.r).
 */
public interface r {
	void onInterstitialAdClicked(p ad);

	void onInterstitialAdDismiss();

	void onInterstitialAdFailed(m error);

	void onInterstitialAdLeaveApplication();

	void onInterstitialAdPresent();

	void onInterstitialAdReady();

	void onLandingPageClose();

	void onLandingPageOpen();
}
