package com.galribex.interstitial.adapters;

import android.content.Context;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlReportManager;
import com.galribex.interstitial.AdInstlTargeting;
import com.galribex.interstitial.AdInstlTargeting.RunMode;
import com.galribex.interstitial.obj.Ration;

import net.youmi.android.AdManager;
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
	/**
	 * Registry key. getAdapter matches it against ration.type.
	 */
	private static int networkType(){
		return 4;
	}
	
	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {
		context = adInstlManager.activityReference;
		// The SDK is initialised and spot ads are preloaded here, so handleAd only has to show
		// them.
		if(AdInstlTargeting.getRunMode() == RunMode.TEST) {
			AdManager.getInstance(context).init(ration.key, ration.key2, true);
		} else {
			AdManager.getInstance(context).init(ration.key, ration.key2, false);
		}
		SpotManager.getInstance(context).loadSpotAds();
	}

	@Override
	public void handleAd() {
		// The impression is reported as soon as showing is requested, with no callback confirming
		// display.
		SpotManager.getInstance(context).showSpotAds(context);
		if (adReportManager == null) {
			adReportManager = new AdInstlReportManager(adInstlMgr);	   
		}
		adReportManager.reportImpression();
	}

	@Override
	public void clear() {
		
	}
}
