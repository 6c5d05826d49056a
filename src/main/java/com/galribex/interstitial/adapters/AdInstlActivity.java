/*
 * Activity that requests an Adwo full-screen ad with the key passed in its intent extras, then
 * shows it once loaded. Results come back through this activity's FullScreenAdListener methods.
 * onReceiveAd preloads the ad, onLoadAdComplete displays it and reports an impression, and
 * onAdDismiss closes the activity and notifies the report manager. A failed load closes the
 * activity and calls rotateThreadedPri on the manager. A NullPointerException during display
 * resets the rollover and calls rotateThreadedDelayed instead. A touch down followed by a touch up
 * is reported as a click.
 */
package com.galribex.interstitial.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import com.adwo.adsdk.AdDisplayer;
import com.adwo.adsdk.ErrorCode;
import com.adwo.adsdk.FullScreenAdListener;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlReportManager;
import com.galribex.interstitial.AdInstlTargeting;
import com.galribex.interstitial.AdInstlTargeting.RunMode;
import com.galribex.interstitial.util.AdInstlUtil;

import java.lang.ref.WeakReference;

public class AdInstlActivity extends Activity implements FullScreenAdListener {
	String key;
	private WeakReference adInstlMgr;
	private AdDisplayer displayer;
	private AdInstlReportManager adReportManager; 
	private boolean isClick_Down = false;
	LinearLayout.LayoutParams params; 
	private LinearLayout linearLayout;
	
	@Override
	public void onAdDismiss() {
		// finish only schedules the close, so the log and the dismiss notice below still run.
		finish();
		AdInstlUtil.logDebug("onAdDismiss");
		AdInstlReportManager.getInstance().notifyADDismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, or Android throws.
		// addContentView only runs later, in onLoadAdComplete.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);		
		// getExtras() is dereferenced directly, so the launching intent must carry extras with a
		// "key" string.
		key = getIntent().getExtras().getString("key");

		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		displayer=AdDisplayer.getInstance(this);
		// The second initParems argument is true only when AdInstlTargeting runs in TEST mode.
		// This activity is passed as the third argument.
		if (AdInstlTargeting.getRunMode() == RunMode.TEST)
			displayer.initParems(key, true, this);
		else
			displayer.initParems(key, false, this);
		displayer.setDesireAdForm((byte) 0); 
		displayer.setDesireAdType((byte) 2);
		displayer.requestFullScreenAd();
		// The manager comes from the report manager's static holder and may be null, or collected
		// from its weak reference. Callbacks check both before use.
		adInstlMgr = AdInstlReportManager.getAdInstlManager();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the displayer however the activity ends, whether through a dismiss or a failed
		// load.
		if (displayer != null)
			displayer.dismissDisplayer();
		super.onDestroy();
	}

	@Override
	public void onFailedToReceiveAd(ErrorCode errorCode) {
		finish();
		// Only error code 36 is logged. Every failure has already closed the activity above.
		if (errorCode.getErrorCode() == 36)
		{
			AdInstlUtil.logDebug("onFailedToReceiveAd, arg0="+errorCode);
		}
		// the referent is read once: the collector may clear it between two reads
		AdInstlManager manager = adInstlMgr == null ? null : (AdInstlManager) adInstlMgr.get();
		if (manager != null)
			manager.rotateThreadedPri();
	}

	@Override
	public void onLoadAdComplete() {
		// The ad is drawn into a fresh layout. That layout is wrapped in a vertical, horizontally
		// centred container, which is added with the fill-parent params built in onCreate.
		LinearLayout ll = new LinearLayout(getApplicationContext());
		try {
			displayer.displayFullScreenAd(ll);
			linearLayout = new LinearLayout(getApplicationContext());
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			linearLayout.addView(ll);
			addContentView(linearLayout, params);
			// The report manager is built only after display succeeds. A touch that comes earlier
			// makes its own in onTouchEvent.
			adReportManager = new AdInstlReportManager(adInstlMgr);
			adReportManager.reportImpression();
		} catch (NullPointerException e) {
			AdInstlUtil.logInfo("Adwo NO Sourcefile");
			AdInstlManager manager = adInstlMgr == null ? null : (AdInstlManager) adInstlMgr.get();
			if(manager == null) {
				AdInstlUtil.logInfo("adInstlMgr is null");
				return;
			}
			manager.adInstlConfigManager.resetRollover();
			manager.rotateThreadedDelayed();
		}
		// Reached after success and after a caught exception with a live manager. The null-manager
		// branch returns before it.
		AdInstlUtil.logDebug("onLoadAdComplete");
	}

	@Override
	public void onReceiveAd() {
		displayer.preLoadFullScreenAd();
	}
	
	/**
	 * Once a down has been seen, every later up counts as a click, because the flag is never
	 * reset.
	 */
	public boolean onTouchEvent(MotionEvent event) { 
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: 
			isClick_Down = true; 
			break; 
		case MotionEvent.ACTION_UP: 
			if (isClick_Down) {
				if(adReportManager == null) {
				adReportManager = new AdInstlReportManager(adInstlMgr);
				}
				adReportManager.reportClick();
			} 
			break; 
		default: 
			// Moves and other actions are only logged. Every event still goes on to the default
			// handling below.
			AdInstlUtil.logDebug("You no click ad"); 
		} 
		return super.onTouchEvent(event);
	}

}
