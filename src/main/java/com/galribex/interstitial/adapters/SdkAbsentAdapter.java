package com.galribex.interstitial.adapters;

import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.obj.Ration;

/**
 * The networks whose SDK no build here carries: registered only when the SDK is on the class path,
 * and without it no ad can be shown, so the turn goes to the next network.
 */
public abstract class SdkAbsentAdapter extends AdInstlAdapter {

	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {

	}

	@Override
	public void handleAd() {
		((AdInstlManager)adInstlMgr.get()).rotateThreadedPri();
	}

	@Override
	public void clear() {

	}
}
