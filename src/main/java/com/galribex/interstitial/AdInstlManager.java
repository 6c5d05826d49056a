/*
 * Runs the ad cycle for one activity. requestad starts a one-thread scheduler whose InitRunnable
 * loads the shared config; the selection methods then set nextRation, weighted through getRation
 * or in list order through getRollover, and post HandleAdRunnable to handler, so handleAd runs on
 * the thread that built this manager. handleAd waits a cycle when nothing was picked, retries in 5
 * seconds while offline, or passes the ration to AdInstlAdapter, moving on if the adapter throws.
 */
package com.galribex.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.galribex.interstitial.adapters.AdInstlAdapter;
import com.galribex.interstitial.obj.Extra;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Drives the ad cycle. adInstlConfigManager, activeRation, mLastConfigTime and reportMgr are static
 * and shared by every instance.
 */
public class AdInstlManager {
	public static AdInstlConfigManager adInstlConfigManager = null;
	public final Activity activity;
	public WeakReference superViewReference;
	public final Handler handler;
	public Extra extra;
	public static Ration activeRation;
	public Ration nextRation;
	public ScheduledExecutorService scheduler;
	public static long mLastConfigTime = 0;
	Context context;
	private String keyAdView;
	static AdInstlReportManager reportMgr;

	// 构造方法
	public AdInstlManager( final Activity context, String keyAdView )
	{
		this.activity = context;
		this.keyAdView = keyAdView;

		this.context = context;
		// Handler() binds to the constructing thread's Looper, so that thread must have one; every
		// HandleAdRunnable runs there.
		handler = new Handler();
		// reportMgr is static and each new manager registers itself, so the report manager points
		// at the most recently built one.
		reportMgr = AdInstlReportManager.getInstance();
		reportMgr.getAppInfo( context );
		reportMgr.getScreenInfo( activity );
		reportMgr.setAdInstlManager( this );

	}

	// 判断是否需要更新配置
	public static boolean needUpdateConfig()
	{
		boolean ret = true;
		if ( AdInstlTargeting.getUpdateMode() == AdInstlTargeting.UpdateMode.EVERYTIME )
		{
			ret = true;
		}else {
			// Compares milliseconds: 1200 s × 1000 = 1,200,000 ms. While mLastConfigTime is still
			// 0 the difference is the whole current time, so the first check is true.
			ret = ( System.currentTimeMillis() - mLastConfigTime >= AdInstlConfigManager.CONFIGEXPIRETIMEOUT * 1000L );
		}
		return ret;
	}

	// 回收消耗的资源
	public void recycling_Resources(){
		AdInstlAdapter.recyle();
	}

	// 开始请求广告
	public void requestad(){
		// Each call makes a new single-thread scheduler, and shuts the previous one down. rollover,
		// rotateThreadedNow, rotateThreadedDelayed and fetchConfigThreadedDelayed all use it, so this
		// must run first.
		if (scheduler != null)
			scheduler.shutdown();
		scheduler = Executors.newScheduledThreadPool( 1 );
		scheduler.schedule( new InitRunnable(this, keyAdView), 0, TimeUnit.SECONDS );
	}
	public boolean isConnectInternet() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null ? ni.isAvailable() : false;
	}


	public void fetchConfigThreadedDelayed(int seconds) {
		scheduler.schedule( new GetConfigRunnable(this), seconds, TimeUnit.SECONDS );
	}

	// 切换到下一个轮换广告
	public void rollover() {
		nextRation = adInstlConfigManager.getRollover();
		handler.post( new HandleAdRunnable(this) );
	}

	// 按权重随机选择广告
	public void rotateAd() {
		AdInstlUtil.logInfo( "Rotating Ad" );
		nextRation = adInstlConfigManager.getRation();
		handler.post( new HandleAdRunnable(this) );
	}

	// 取下一个轮换广告
	public void rotatePriAd() {
		AdInstlUtil.logInfo( "Rotating Pri Ad" );
		nextRation = adInstlConfigManager.getRollover();
		handler.post( new HandleAdRunnable(this) );
	}

	// 请求广告策略
	final void handleAd() {
		if ( nextRation == null ) {
			AdInstlUtil.logDebug( "nextRation is null!" );
			rotateThreadedDelayed();
		}else if ( !isConnectInternet() ) {
			AdInstlUtil.logInfo( "network is unavailable" );
			// Offline retries go through rotatePriAd, so the next attempt takes the next ration in
			// list order, not a weighted pick.
			scheduler.schedule( new RotatePriAdRunnable(this), 5, TimeUnit.SECONDS );
		}else {
			AdInstlUtil.logDebug(String.format( "Showing ad:\nname: %s", nextRation.name ));
			try {
				AdInstlAdapter.handle( this, nextRation );
			}
			catch ( Throwable e ) {
				AdInstlUtil.logWarn( "Caught an exception in adapter:", e );
				// A throwing adapter does not stop the cycle; the next ration in list order is
				// tried at once.
				rollover();
			}
			
		}
	}
	public void rotateThreadedNow() {
		scheduler.schedule( new RotateAdRunnable(this), 0, TimeUnit.SECONDS );
	}

	public void rotateThreadedPri() {

		// The only scheduling method that creates a scheduler when none exists; the others rely on
		// requestad having run.
		if( scheduler == null )
		{
			scheduler = Executors.newScheduledThreadPool( 1 );
		}
		scheduler.schedule( new RotatePriAdRunnable(this), 1, TimeUnit.SECONDS );

	}

	public void rotateThreadedDelayed() {
		// extra is set by InitRunnable only once getExtra is non-null, so this must not run before
		// initialization; cycleTime is in seconds.
		AdInstlUtil.logDebug( "Will call rotateAd() in " + extra.cycleTime + " seconds" );
		scheduler.schedule( new RotateAdRunnable(this), extra.cycleTime, TimeUnit.SECONDS );
	}
	public void appReport(){
		AdInstlUtil.logDebug(  "reportReport" );
		AdInstlReportManager.getInstance().appReport( keyAdView ); 
	}

	public void AdDismiss(){
		AdInstlUtil.logDebug( "AdDismiss" );
		AdInstlReportManager.getInstance().notifyADDismiss();
	}

	public void setAdViewInterface(AdInstlInterface adInstlInterface)
	{
		AdInstlReportManager.getInstance().setInstlInterface( adInstlInterface );
	}


}
