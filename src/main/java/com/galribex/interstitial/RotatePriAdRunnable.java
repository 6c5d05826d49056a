package com.galribex.interstitial;

import java.lang.ref.WeakReference;

/**
 * Steps to the next ration in sorted order, used for the retry after network loss; does nothing
 * once the manager is collected.
 */
class RotatePriAdRunnable implements Runnable {
	private WeakReference adViewLayoutReference;

	public RotatePriAdRunnable(AdInstlManager adViewLayout) {
		adViewLayoutReference = new WeakReference( adViewLayout );
	}

	public void run() {
		AdInstlManager adViewLayout = (AdInstlManager) adViewLayoutReference.get();
		if ( adViewLayout != null ) {
				adViewLayout.rotatePriAd();
		}
	}
}
