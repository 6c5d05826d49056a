/*
 * Adapter for Domob interstitials, registered only when the Domob ad class can be loaded. handleAd
 * builds the ad object on the manager's activity, with the ration's two keys and a size picked
 * from AdInstlTargeting's ad width. It then passes this adapter to the object and calls its
 * no-argument method. When the ad reports ready, it is given the stored context and an impression
 * is reported. A click reports a click, a dismissal calls AdDismiss, and a failure calls
 * rotateThreadedPri while the manager is still alive.
 */
package com.galribex.interstitial.adapters;

import android.app.Activity;
import android.content.Context;

import cn.domob.android.ads.m;
import cn.domob.android.ads.p;
import cn.domob.android.ads.r;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlReportManager;
import com.galribex.interstitial.AdInstlTargeting;
import com.galribex.interstitial.AdInstlTargeting.RunMode;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;

public class DomobAdapter extends AdInstlAdapter implements r {

	p ad = null;
	Context ctx;
	AdInstlReportManager adReportManager;
	
	public DomobAdapter() {
			
	}
	
	public static void load(AdInstlAdRegistry registry) {
		try {
			if(Class.forName("cn.domob.android.ads.p") != null) {
				registry.registerClass(networkType(), DomobAdapter.class);
			}
		} catch (ClassNotFoundException e) {
			
		}
	}
		
	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_DOMOB;
	}

	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {
		// Stored for onInterstitialAdReady, which hands it to the ad object.
		ctx = adInstlManager.activity;
	}
	
	@Override
	public void handleAd() {
		AdInstlUtil.logDebug("Into DomobInterstitialAd");
		if (adInstlMgr != null) {
			Activity activity = ((AdInstlManager)adInstlMgr.get()).activity;
			if (activity != null) {
				int adWidth = AdInstlTargeting.getAdWidth();
				// Width 300 selects "300x250" and 600 selects "600x500". 320 and any other width
				// pass p.a instead of a size string.
				switch (adWidth) {
				case 300:
					ad = new p(activity, ration.key,
							ration.key2, "300x250");
					break;
				case 600:
					ad = new p(activity, ration.key,
							ration.key2, "600x500");
					break;	
				case 320:
				default:
					ad = new p(activity, ration.key,
							ration.key2, p.a);	
					break;
				}		
				if (ad != null)	{	
					ad.a(this);
					ad.a();
				}
			}
		}
	}
	
	@Override
	public void clear() {

	}

	@Override
	public void onInterstitialAdClicked(p interstitialAd) {
    	AdInstlUtil.logDebug("Domob onDomobAdClicked");
		if(adInstlMgr != null) {
			// Clicks reuse the report manager made at ready time, or create one if a click comes
			// first.
			if(adReportManager == null) {
			   adReportManager = new AdInstlReportManager(adInstlMgr);
			}
			adReportManager.reportClick();
		}
	}

	@Override
	public void onInterstitialAdDismiss() {
		AdInstlUtil.logDebug("Domob Dismiss, Enter next ad");
		((AdInstlManager)adInstlMgr.get()).AdDismiss();
	}

	@Override
	public void onInterstitialAdFailed(m error) {
		AdInstlUtil.logDebug("DomobInterstitialAd onInterstitialAdFailed");
		// Rotates while the manager is still there.
		if (adInstlMgr != null && adInstlMgr.get() != null){
			((AdInstlManager)adInstlMgr.get()).rotateThreadedPri();
		}
	}

	@Override
	public void onInterstitialAdLeaveApplication() {
		AdInstlUtil.logDebug("DomobInterstitialAd onDomobLeaveApplication");
	}

	@Override
	public void onInterstitialAdPresent() {
		AdInstlUtil.logDebug("AdPresent is domob");
	}
	
	@Override
	public void onInterstitialAdReady() {
		AdInstlUtil.logDebug("Domob insert , AdReady");
		ad.a(ctx);
		if(adInstlMgr != null) {
			// Each ready callback builds a new report manager, replacing any earlier one before
			// the impression is reported.
			adReportManager = new AdInstlReportManager(adInstlMgr);
			adReportManager.reportImpression();
		}
	}
	
	@Override
	public void onLandingPageOpen() {

	}

	@Override
	public void onLandingPageClose() {
		AdInstlUtil.logDebug("Domob onLandingPageClose");
	}

}
