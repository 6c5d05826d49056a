package com.galribex.interstitial;

import com.galribex.interstitial.util.AdInstlUtil;

import java.lang.ref.WeakReference;

/**
 * Refreshes the config and reschedules itself every getConfigExpiereTimeout() seconds while the
 * manager is reachable. A null result keeps the current config.
 */
class GetConfigRunnable implements Runnable {
	private WeakReference adViewLayoutReference;

	public GetConfigRunnable(AdInstlManager adViewLayout) 
	{
		adViewLayoutReference = new WeakReference( adViewLayout );
	}

	public void run() 
	{
		AdInstlManager adViewLayout = (AdInstlManager) adViewLayoutReference.get();
		if ( adViewLayout != null ) 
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
			adViewLayout.fetchConfigThreadedDelayed(AdInstlManager.adInstlConfigManager.getConfigExpiereTimeout());
		}
	}
}
