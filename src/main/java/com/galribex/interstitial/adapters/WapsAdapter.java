package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.obj.Ration;

/**
 * Waps. Registered only when its SDK is on the class path; no build here carries it.
 */
public class WapsAdapter extends AdInstlAdapter {

	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("com.waps.AppConnect") != null) {
				registry.registerClass(networkType(), WapsAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return 8;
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
