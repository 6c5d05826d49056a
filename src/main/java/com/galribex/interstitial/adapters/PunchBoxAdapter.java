package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.util.AdInstlUtil;

/**
 * PunchBox. Registered only when its SDK is on the class path; no build here carries it.
 */
public class PunchBoxAdapter extends SdkAbsentAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.punchbox.ads.InterstitialAd") != null) {
				registry.registerClass(networkType(), PunchBoxAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_PUNCHBOX;
	}
}
