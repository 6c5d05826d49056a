package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.util.AdInstlUtil;

/**
 * AdChina. Registered only when its SDK is on the class path; no build here carries it.
 */
public class AdChinaAdapter extends SdkAbsentAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.adchina.android.ads.views.AdFullScreenView") != null) {
				registry.registerClass(networkType(), AdChinaAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_ADCHINA;
	}
}
