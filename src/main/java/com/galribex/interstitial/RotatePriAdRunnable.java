/*
 * Scheduled task that triggers rotatePriAd, taking the next ration in list order; it holds the
 * manager weakly and does nothing once it is gone.
 */
package com.galribex.interstitial;

import java.lang.ref.WeakReference;

class RotatePriAdRunnable implements Runnable {
	private WeakReference adInstlManagerReference;

	public RotatePriAdRunnable(AdInstlManager adInstlManager) {
		adInstlManagerReference = new WeakReference( adInstlManager );
	}

	public void run() {
		AdInstlManager adInstlManager = (AdInstlManager) adInstlManagerReference.get();
		if ( adInstlManager != null ) {
				adInstlManager.rotatePriAd();
		}
	}
}
