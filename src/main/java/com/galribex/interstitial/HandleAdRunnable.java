package com.galribex.interstitial;

import java.lang.ref.WeakReference;

/**
 * Holds the manager weakly so a queued post does not keep it alive; does nothing once it is
 * collected.
 */
class HandleAdRunnable implements Runnable
{
	private WeakReference adViewLayoutReference;

	public HandleAdRunnable( AdInstlManager adViewLayout )
	{
		adViewLayoutReference = new WeakReference( adViewLayout );
	}

	public void run()
	{
		AdInstlManager adViewLayout = (AdInstlManager) adViewLayoutReference.get();
		if ( adViewLayout != null )
		{
			adViewLayout.handleAd();
		}
	}
}
