/*
 * Registers this adapter only when the Adwo SDK is present, and shows an ad by starting
 * AdInstlActivity with the ration's key. initAdapter must run first, since it keeps the manager's
 * activity, which handleAd starts the screen from.
 */
package com.galribex.interstitial.adapters;

import android.content.Context;
import android.content.Intent;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;

public class AdwoAdapter extends AdInstlAdapter {

	private Context context;

	public static void load(AdInstlAdRegistry registry) {
		try {
			// Class.forName throws instead of returning null for a missing class, so the catch is
			// what skips registration.
			if(Class.forName("com.adwo.adsdk.AdDisplayer") != null) {
				registry.registerClass(networkType(), AdwoAdapter.class);
			}
		} catch (ClassNotFoundException e) {

		}
	}

	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_ANWO;
	}

	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {
		this.context = adInstlManager.activity;
	}

	@Override
	public void handleAd() {
		// AdInstlActivity shows the Adwo ad for the pid passed as "key".
		Intent intent = new Intent();
		intent.setClass(this.context, AdInstlActivity.class);
		intent.putExtra("key", this.ration.key);
		this.context.startActivity(intent);
	}

	@Override
	public void clear() {

	}
}
