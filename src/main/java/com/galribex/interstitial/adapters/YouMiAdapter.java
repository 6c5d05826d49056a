/*
 * Adapter for YouMi spot ads, registered only when the SpotManager class can be loaded.
 * initAdapter initialises YouMi's AdManager with the ration's two keys and a test flag, then
 * starts loading spot ads. handleAd later asks SpotManager to show them on the same context.
 */
package com.galribex.interstitial.adapters;

import android.content.Context;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlReportManager;
import com.galribex.interstitial.AdInstlTargeting;
import com.galribex.interstitial.AdInstlTargeting.RunMode;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;

import net.youmi.android.AdManager;
import net.youmi.android.spot.SpotDialogListener;
import net.youmi.android.spot.SpotManager;

public class YouMiAdapter extends AdInstlAdapter {

	private Context context;
	private AdInstlReportManager adReportManager; 
	
	public YouMiAdapter() {
		
	}
	
	public static void load(AdInstlAdRegistry registry){
		try{
			if(Class.forName("net.youmi.android.spot.SpotManager") != null){
				registry.registerClass(networkType(),YouMiAdapter.class);
			}
		}catch(ClassNotFoundException e){
			
		}
	}	
	private static int networkType(){
		return AdInstlUtil.NETWORK_TYPE_YOUMI;
	}
	
	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {
		context = adInstlManager.activity;
		// The third init argument is true only when AdInstlTargeting runs in TEST mode.
		if(AdInstlTargeting.getRunMode() == RunMode.TEST) {
			AdManager.getInstance(context).init(ration.key, ration.key2, true);
		} else {
			AdManager.getInstance(context).init(ration.key, ration.key2, false);
		}
		// Loading starts here, while AdInstlAdapter creates the adapter, ahead of the show call in
		// handleAd.
		SpotManager.getInstance(context).loadSpotAds();
	}

	@Override
	public void handleAd() {
		// The SDK shows the ad once it has loaded; the impression is reported when it is shown,
		// and a failure hands over to the next network.
		SpotManager.getInstance(context).showSpotAds(context, new SpotDialogListener() {
			@Override
			public void onShowSuccess() {
				// The report manager is created on the first successful show and reused for later
				// ones.
				if (adReportManager == null) {
					adReportManager = new AdInstlReportManager(adInstlMgr);
				}
				adReportManager.reportImpression();
			}
			@Override
			public void onShowFailed() {
				((AdInstlManager)adInstlMgr.get()).rotateThreadedPri();
			}
		});
	}

	@Override
	public void clear() {
		
	}
}
