package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.util.AdInstlUtil;

/**
 * InMobi. Registered only when its SDK is on the class path; no build here carries it.
 */
public class InMobiAdapter extends SdkAbsentAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.inmobi.androidsdk.IMAdInterstitial") != null) {
				registry.registerClass(networkType(), InMobiAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_INMOBI;
	}
}
