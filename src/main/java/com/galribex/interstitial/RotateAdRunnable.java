package com.galribex.interstitial;

import java.lang.ref.WeakReference;

/**
 * Weighted random rotation from the scheduler thread; does nothing once the manager is collected.
 */
class RotateAdRunnable implements Runnable {
	private WeakReference adViewLayoutReference;

	public RotateAdRunnable(AdInstlManager adViewLayout) {
		adViewLayoutReference = new WeakReference( adViewLayout );
	}

	public void run() {
		AdInstlManager adViewLayout = (AdInstlManager) adViewLayoutReference.get();
		if ( adViewLayout != null ) {
			adViewLayout.rotateAd();
		}
	}
}
