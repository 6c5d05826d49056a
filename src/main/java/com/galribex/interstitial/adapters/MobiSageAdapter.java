/*
 * Adapter that hands MobiSage ads off to MobiSageActivity. handleAd starts that activity from the
 * manager's activity, with the ration key as the "key" extra. The activity then does all loading,
 * display and reporting. It registers only when the MobiSage poster class can be loaded.
 */
package com.galribex.interstitial.adapters;

import android.content.Context;
import android.content.Intent;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.config.AdNetworkSettings;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;

public class MobiSageAdapter extends AdInstlAdapter{
	
	private Context context;
	
	public static void load(AdInstlAdRegistry registry){
		try{
			if(Class.forName("com.mobisage.android.MobiSageAdPoster") != null){
				registry.registerClass(networkType(),MobiSageAdapter.class);
			}
		}catch(ClassNotFoundException e){
			
		}
	}
	
	private static int networkType(){
		return AdInstlUtil.NETWORK_TYPE_MOBISAGE;
	}
	
	public void initAdapter(AdInstlManager adInstlManager, AdNetworkSettings adNetSet){
		this.context = adInstlManager.activity;
	}

	@Override
	public void initAdapter(AdInstlManager adInstlManager, Ration ration){
		this.context = adInstlManager.activity;
	}

	@Override
	public void handleAd(){
		Intent intent = new Intent();
		intent.setClass(this.context, MobiSageActivity.class);
		// MobiSageActivity reads this exact "key" extra in onCreate.
		intent.putExtra("key", this.ration.key);
		this.context.startActivity(intent);
	}

	@Override
	public void clear(){
		
	}
}
