package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.obj.Ration;

/**
 * PunchBox. Registered only when its SDK is on the class path; no build here carries it.
 */
public class PunchBoxAdapter extends AdInstlAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.punchbox.ads.InterstitialAd") != null) {
				registry.registerClass(networkType(), PunchBoxAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return 16;
	}

	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {

	}

	@Override
	public void handleAd() {
		// Without the SDK no ad can be shown: hand over to the next network.
		((AdInstlManager)adInstlMgr.get()).rotateThreadedPri();
	}

	@Override
	public void clear() {

	}
}
