package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.util.AdInstlUtil;

/**
 * Ader. Registered only when its SDK is on the class path; no build here carries it.
 */
public class AderAdapter extends SdkAbsentAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.ader.AdManager") != null) {
				registry.registerClass(networkType(), AderAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_ADER;
	}
}
