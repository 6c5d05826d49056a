/*
 * Refreshes the shared config on the scheduler thread and reschedules itself every
 * getConfigExpiereTimeout seconds (1200) while the manager is still reachable. A body returned by
 * ConfigFromServer is parsed at once; when the fetch is skipped or fails, the current config
 * stays.
 */
package com.galribex.interstitial;

import com.galribex.interstitial.util.AdInstlUtil;

import java.lang.ref.WeakReference;

class GetConfigRunnable implements Runnable {
	private WeakReference adInstlManagerReference;

	public GetConfigRunnable(AdInstlManager adInstlManager) 
	{
		adInstlManagerReference = new WeakReference( adInstlManager );
	}

	public void run() 
	{
		AdInstlManager adInstlManager = (AdInstlManager) adInstlManagerReference.get();
		if ( adInstlManager != null ) 
		{
			if ( AdInstlManager.adInstlConfigManager != null ) 
			{
				AdInstlUtil.logInfo("GetConfigFromServer");
				String configJson = AdInstlManager.adInstlConfigManager.ConfigFromServer();
				if ( configJson != null )
				{
					AdInstlManager.adInstlConfigManager.parseConfigurationOnOrOff( configJson );
				}
			}
			adInstlManager.fetchConfigThreadedDelayed(AdInstlManager.adInstlConfigManager.getConfigExpiereTimeout());
		}
	}
}
