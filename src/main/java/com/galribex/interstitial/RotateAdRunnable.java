/*
 * Scheduled task that triggers a weighted pick through rotateAd, holding the manager weakly so a
 * discarded manager ends this chain.
 */
package com.galribex.interstitial;

import java.lang.ref.WeakReference;

class RotateAdRunnable implements Runnable {
	private WeakReference adInstlManagerReference;

	public RotateAdRunnable(AdInstlManager adInstlManager) {
		adInstlManagerReference = new WeakReference( adInstlManager );
	}

	public void run() {
		AdInstlManager adInstlManager = (AdInstlManager) adInstlManagerReference.get();
		if ( adInstlManager != null ) {
			adInstlManager.rotateAd();
		}
	}
}
