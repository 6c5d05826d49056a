/*
 * Wraps an interstitial ad manager for one activity: the constructor fixes the ad size at 300 by
 * 250, builds the manager from the static adId and registers this object as its listener, whose
 * click, dismiss and display callbacks only write log lines.
 */
package com.lordevex.childrenlisten.app;

import android.app.Activity;
import android.util.Log;

import com.galribex.interstitial.AdInstlInterface;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlTargeting;

public class InterstitialAd implements AdInstlInterface {
	private Activity activity;

	public InterstitialAd(Activity activity) {
		this.activity = activity;
		// 设置广告尺寸
		AdInstlTargeting.setAdWidthHeight(300, 250);
		// 初始化广告
		adManager = new AdInstlManager(activity, adId);
		adManager.setAdViewInterface(this);
	}
	
	public AdInstlManager adManager;
	
	private static InterstitialAd instance;
	
	/**
	 * Read by the constructor, so it must hold the wanted id before create is called.
	 */
	public static String adId = "";
	
	public static boolean adEnabled = true;
	
	/**
	 * Each call builds a new instance and overwrites the stored one, so only the latest activity's
	 * ad object is kept.
	 */
	public static InterstitialAd create(Activity activity){
		instance = new InterstitialAd(activity);
		return instance;
	}

	@Override
	public void onClickAd() {
		Log.i("test", "AdView-->onClickAd");
	}

	@Override
	public void onAdDismiss() {
		Log.i("test", "AdView-->onAdDismiss");
	}

	@Override
	public void onDisplayAd() {
		Log.i("test", "AdView-->onDisplayAd");
	}

}
