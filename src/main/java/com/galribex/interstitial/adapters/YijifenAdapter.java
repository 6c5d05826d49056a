package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.util.AdInstlUtil;

/**
 * Yijifen. Registered only when its SDK is on the class path; no build here carries it.
 */
public class YijifenAdapter extends SdkAbsentAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.yijifen.android.ads.YjfSDK") != null) {
				registry.registerClass(networkType(), YijifenAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_YIJIFEN;
	}
}
