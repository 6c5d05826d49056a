/*
 * First task on the scheduler: creates the shared config manager once and loads the config. When
 * getExtra is still null it reschedules itself in 30 seconds; otherwise it schedules the next
 * refresh, reports the app and starts the first weighted rotation.
 */
package com.galribex.interstitial;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

class InitRunnable implements Runnable {
	private WeakReference adInstlManagerReference;
	private String keyAdView;

	public InitRunnable(AdInstlManager adInstlManager, String keyAdView ) 
	{
		this.adInstlManagerReference = new WeakReference( adInstlManager );
		this.keyAdView = keyAdView;
	}

	public void run() 
	{
		AdInstlManager adInstlManager = (AdInstlManager) adInstlManagerReference.get();
		if (adInstlManager != null) 
		{
			Context context = adInstlManager.context;
			if (context != null) 
			{
				if ( AdInstlManager.adInstlConfigManager == null ) 
				{
					// Built from the application context and stored statically, so later managers
					// reuse it along with the first keyAdView.
					AdInstlManager.adInstlConfigManager = new AdInstlConfigManager(new WeakReference( context.getApplicationContext() ), keyAdView);
				}
				AdInstlManager.adInstlConfigManager.getInternetConfig(); // 主要是耗用最长的流程

				adInstlManager.extra = AdInstlManager.adInstlConfigManager.getExtra();
				if ( adInstlManager.extra == null) 
				{
					adInstlManager.scheduler.schedule(this, 30, TimeUnit.SECONDS );
				} 
				else 
				{
					// If a refresh is still due (the fetch failed), the next one comes in 10 s;
					// otherwise after the full interval.
					if ( AdInstlManager. needUpdateConfig() )
					{
						adInstlManager.fetchConfigThreadedDelayed(10); // 10秒后更新配置
					}else {
						adInstlManager.fetchConfigThreadedDelayed(AdInstlManager.adInstlConfigManager.getConfigExpiereTimeout()); // 延迟继续获取
					}
					AdInstlManager.reportMgr.appReport( keyAdView );
					adInstlManager.rotateAd();
				}
			}
		}
	}
}
