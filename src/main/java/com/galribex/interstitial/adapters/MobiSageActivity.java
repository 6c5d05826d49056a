/*
 * Activity that hosts one MobiSage poster ad in a 300 by 250 window, using the key passed as an
 * intent extra. When the poster's show callback arrives, its view replaces the layout's content
 * and an impression is reported. A click reports a click. An error logs and calls
 * rotateThreadedPri on the manager. Closing finishes the activity and sends the dismiss notice
 * through the report manager.
 */
package com.galribex.interstitial.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlReportManager;
import com.galribex.interstitial.logging.AdLogger;
import com.mobisage.android.MobiSageAdPoster;
import com.mobisage.android.n;

import java.lang.ref.WeakReference;

public class MobiSageActivity extends Activity implements n{

	private RelativeLayout layout;
	private MobiSageAdPoster adv;
	private WeakReference adInstlMgr;
	private AdInstlReportManager adReportManager; 

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This still comes before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams attr =this.getWindow().getAttributes();
		// Window sizes are in pixels: 250 high and 300 wide, applied before any content is set.
		attr.height=250;
		attr.width=300;
    	this.getWindow().setAttributes(attr); 
		
		layout = new RelativeLayout(MobiSageActivity.this);
		// The launching intent must carry extras holding the "key" string that MobiSageAdapter
		// puts there.
		String pid = getIntent().getExtras().getString("key");

		adv  = new MobiSageAdPoster(this, 3, pid, null, null);
		// Read from the report manager's static holder, so it may be null. The error callback
		// checks for that.
		adInstlMgr = AdInstlReportManager.getAdInstlManager(); 
		adv.a(this);
		setContentView(layout);

	}
	
    public void onMobiSageAdViewClick(Object adView) {
    	// Created lazily, so whichever of click or show comes first builds the report manager and
    	// both then share it.
    	if(adReportManager == null) {
    		adReportManager = new AdInstlReportManager(adInstlMgr);
    		}
    	adReportManager.reportClick();
    }
    
	public void onMobiSageAdViewShow(Object adView) {

		// Clearing first keeps only the newest ad view in the layout if the show callback fires
		// again.
		layout.removeAllViews();
		layout.addView((View)adView);
		layout.invalidate();
		if(adReportManager == null) {
		    adReportManager = new AdInstlReportManager(adInstlMgr);
		}
		adReportManager.reportImpression();
	}
	
	public void onMobiSageAdViewError(Object adView) {
		AdLogger.log("onFailedToReceiveAd, arg0="+adView);
		if (adInstlMgr != null)
		((AdInstlManager)adInstlMgr.get()).rotateThreadedPri();

	}
	
	/**
	 * Closing finishes the activity and tells the caller. No rotation is triggered here.
	 */
	public void onMobiSageAdViewClose(Object adView) {
		finish();
		AdInstlReportManager.getInstance().notifyADDismiss();
	}
	
	@Override
	public void onMobiSageAdViewUpdate(Object adView) {

	}

	@Override
	public void onMobiSageAdViewHide(Object adView) {

	}

	@Override
	public void onResume() {
    	super.onResume();
    	if(adv != null){
    		adv.d_();
    	}
	}
}
