package com.mobisage.android;

/**
 * Stand-in for the MobiSage SDK's IMobiSageAdViewListener (obfuscated com.mobisage.android.n).
 */
public interface n {
	void onMobiSageAdViewShow(Object adView);

	void onMobiSageAdViewUpdate(Object adView);

	void onMobiSageAdViewClose(Object adView);

	void onMobiSageAdViewError(Object adView);

	void onMobiSageAdViewClick(Object adView);

	void onMobiSageAdViewHide(Object adView);
}
