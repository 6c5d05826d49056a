package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.util.AdInstlUtil;

/**
 * SmartMad. Registered only when its SDK is on the class path; no build here carries it.
 */
public class SmartMadAdapter extends SdkAbsentAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("cn.smartmad.ads.android.SMAdInterstitial") != null) {
				registry.registerClass(networkType(), SmartMadAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_SMARTMAD;
	}
}
