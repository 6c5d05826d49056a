/*
 * Adapter for Google Ads interstitials, registered only when com.google.ads.c can be loaded.
 * initAdapter builds the interstitial object from the manager's activity and the ration key.
 * handleAd builds a request, adds a device id in test mode, and passes this adapter and then the
 * request to the interstitial object. On receipt, the interstitial's no-argument method is called
 * and an impression is reported. A failure calls rotateThreadedPri, and a dismissal calls
 * AdDismiss.
 */
package com.galribex.interstitial.adapters;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.google.ads.a_2;
import com.google.ads.c;
import com.google.ads.d;
import com.google.ads.e;
import com.google.ads.i;
import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlReportManager;
import com.galribex.interstitial.AdInstlTargeting;
import com.galribex.interstitial.AdInstlTargeting.RunMode;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;
import com.galribex.interstitial.util.MD5;

public class AdMobAdapter extends AdInstlAdapter implements c {
	
	private Context context;
	private i interstitial; 
	
	public AdMobAdapter() {
		
	}
	
	public static void load(AdInstlAdRegistry registry) {
		try {
			// Class.forName either returns a class or throws, so the null test always passes. A
			// missing class is handled by the empty catch, and the network is then simply left
			// unregistered.
			if(Class.forName("com.google.ads.c") != null) {
				registry.registerClass(networkType(), AdMobAdapter.class);
			}
		} catch (ClassNotFoundException e) {
			
		}
	}
		
	private static int networkType() {
		return AdInstlUtil.NETWORK_TYPE_ADMOB;
	}
	
	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration) {
		// Kept as a Context, but cast back to Activity when the interstitial object is built.
		context = adInstlManager.activity;
		interstitial = new i((Activity) context, ration.key);
	}
	
	@Override
	public void handleAd() {
		d req = new d();
		if(AdInstlTargeting.getRunMode() == RunMode.TEST) {
			req.a(d.a);//表示是测试模式
            // Test requests also carry the upper-cased MD5Encode result of the device's ANDROID_ID
            // setting.
            String deviceId = MD5.MD5Encode(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
            req.a(deviceId);
		}
		interstitial.a(this);
		interstitial.a(req);
	}
	
	@Override
	public void clear() {
		
	}

	@Override
	public void onDismissScreen(a_2 ad) {
		((AdInstlManager)adInstlMgr.get()).AdDismiss();
	}

	@Override
	public void onFailedToReceiveAd(a_2 adMob, e errorCode) {
		if(adInstlMgr != null) {
			((AdInstlManager)adInstlMgr.get()).rotateThreadedPri();
		}
	}

	@Override
	public void onLeaveApplication(a_2 ad) {

	}

	@Override
	public void onPresentScreen(a_2 ad) {
		
	}

	private AdInstlReportManager adReportManager;

	@Override
	public void onReceiveAd(a_2 adMob) {
		interstitial.a();
		if(adInstlMgr != null) {
			// One report manager is created lazily and reused for each later receipt.
			if(adReportManager == null) {
			   adReportManager = new AdInstlReportManager(adInstlMgr);
			}
			adReportManager.reportImpression();
		}
	}

}
