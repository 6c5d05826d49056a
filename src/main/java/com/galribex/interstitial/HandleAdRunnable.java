/*
 * Lets the handler call handleAd without keeping the manager alive; once the weak reference is
 * cleared, the posted run does nothing.
 */
package com.galribex.interstitial;

import java.lang.ref.WeakReference;

class HandleAdRunnable implements Runnable
{
	private WeakReference adInstlManagerReference;

	public HandleAdRunnable( AdInstlManager adInstlManager )
	{
		adInstlManagerReference = new WeakReference( adInstlManager );
	}

	public void run()
	{
		AdInstlManager adInstlManager = (AdInstlManager) adInstlManagerReference.get();
		if ( adInstlManager != null )
		{
			adInstlManager.handleAd();
		}
	}
}
