package net.youmi.android.offers;

import android.content.Context;

/**
 * Stand-in for the YouMi SDK's OffersManager (the offer wall); nothing is open here, so
 * onAppExit has nothing to close.
 */
public class OffersManager {
	private static OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public void onAppExit() {
	}
}
