/*
 * Builds and sends ad-tracking pings. getAppInfo and getScreenInfo fill this object's device
 * string fields, and countReport or appReport put them into a URL template as a GET request. That
 * request is queued on a one-thread scheduler, and PingUrlRunnable sends it in the background. The
 * singleton from getInstance holds the device data, the callback interface and the static context
 * that ReportParameter reads. Instances built from a WeakReference carry the ration being shown,
 * for reportClick and reportImpression.
 */
package com.galribex.interstitial;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlDeviceInfo;
import com.galribex.interstitial.util.AdInstlUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AdInstlReportManager {

	/**
	 * Weak, so holding this reference does not keep the manager alive; getAdInstlManager hands it
	 * out from the singleton.
	 */
	private WeakReference adInstlMgr = null;
	private AdInstlManager adInstlManager;
	/**
	 * Set by the first appReport on this instance, so each instance sends the app report at most
	 * once.
	 */
	private boolean beReported = false;
	/**
	 * Application context stored by getAppInfo; ReportParameter uses it to look up the app
	 * version, so getAppInfo must run before any ReportParameter is built.
	 */
	static Context context;
	
	/**
	 * Each of these defaults is sent unchanged unless getAppInfo or getScreenInfo replaces it on
	 * this same instance.
	 */
	public String keyDev = new String("000000000000000");				/**< 机器主码 */
	public String typeDev = new String("SDK");							/**< 设备类型 */
	public String osVer = new String("2.1-update1");					/**< 系统版本 */
	public String resolution = new String("320*480");					/**< 分辨率 */
	public String servicePro = new String("46000");						/**< 服务提供商 */
	public String netType = new String("2G/3G");							/**< 网络类型 */
	public String channel = new String("unknown");						/**< 渠道 */
	public String platform = new String("android");						/**< 平台 */
	private AdInstlInterface adInstlInterface;	
	private Ration activeRation;
	
	/**
	 * One thread, so pings run in the order they are scheduled and never on the caller's thread.
	 */
	private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	
	private AdInstlReportManager() {

	}
	
	public void setAdInstlManager(AdInstlManager adInstlMgr) {
		this.adInstlMgr = new WeakReference(adInstlMgr);
	}
	
	public void setInstlInterface(AdInstlInterface adInstlInterface) {
		this.adInstlInterface = adInstlInterface;
	}
	
	private static AdInstlReportManager mInstance = null;
    public static AdInstlReportManager getInstance() {
        if (mInstance == null) {
        	mInstance = new AdInstlReportManager();
        }
        
        return mInstance;
    }
	
	/**
	 * Returns null when no singleton exists yet or setAdInstlManager was never called on it.
	 */
	public static WeakReference getAdInstlManager() {
		if( mInstance != null && mInstance.adInstlMgr != null ) {
			return mInstance.adInstlMgr;
		}
		
		return null;
	}
    
    /**
     * The referenced manager must still be alive, since its nextRation is read at once. The
     * callback interface is copied from the singleton, so setInstlInterface must be called on
     * getInstance before this constructor for callbacks to arrive.
     */
    public AdInstlReportManager(WeakReference adInstlMgr) {
    	this.adInstlMgr = adInstlMgr;
		this.adInstlManager = (AdInstlManager)adInstlMgr.get();
		this.adInstlInterface = getInstance().adInstlInterface;
		// Only this constructor sets activeRation, to the ration being shown. The singleton from
		// getInstance leaves it null, so reportClick and reportImpression send nothing through it.
		activeRation = adInstlManager.nextRation;
	}

	/**
	 * Queues the ping first, then notifies the callback on the caller's thread without waiting for
	 * the request.
	 */
	public void countImpression(ReportParameter parameter) {
    	countReport(AdInstlUtil.urlImpression, parameter);
        if(adInstlInterface != null) adInstlInterface.onDisplayAd();
    }
    public void countClick(ReportParameter parameter) {
    	countReport(AdInstlUtil.urlClick, parameter);
        if(adInstlInterface != null) adInstlInterface.onClickAd();
    }
    
    public void notifyADDismiss() {	// 对外广告关闭
    	AdInstlUtil.logDebug("AdDismiss");
		if(adInstlInterface != null) adInstlInterface.onAdDismiss();
    }
    
	/**
	 * The array order must match the positions of the format specifiers in urlFormat; for example
	 * data[2] is the ad type boxed as an Integer and data[8] the current time in seconds as a
	 * Long.
	 */
	private void countReport(String urlFormat, ReportParameter parameter) {
		Object[] data = new Object[11];
        data[0] = parameter.appKey;
        data[1] = parameter.nid;
        data[2] = Integer.valueOf(parameter.type);
        data[3] = parameter.uuidStr;
        data[4] = parameter.countryCode;
        data[5] = parameter.appVersion;
        data[6] = parameter.isSimulator;
        data[7] = parameter.keyDev;
        data[8] = Long.valueOf(AdInstlUtil.currentSecond());
        data[9] = AdInstlUtil.sdkver;
        data[10] = AdInstlConfigManager.configVer;

        String url = String.format(urlFormat, data);
        scheduler.schedule(new PingUrlRunnable(url), 0, TimeUnit.SECONDS);
	}

	/**
	 * Fields come from this instance, so call getAppInfo and getScreenInfo on it first or the
	 * defaults are sent.
	 */
	public void appReport(String uuidStr) {

		if (beReported == true) {
			return;
		}

		AdInstlUtil.logDebug("reportReport");
		Object[] data = new Object[12];
		data[0] = uuidStr;
		data[1] = keyDev;
		data[2] = typeDev;
		data[3] = osVer;
		data[4] = resolution;
		data[5] = servicePro;
		data[6] = netType;
		data[7] = channel;
		data[8] = platform;
		data[9] = Long.valueOf(AdInstlUtil.currentSecond());
        data[10] = AdInstlUtil.sdkver;
		data[11] = AdInstlConfigManager.configVer;

		String url = String.format(AdInstlUtil.appReport, data);

		scheduler.schedule(new PingUrlRunnable(url), 0, TimeUnit.SECONDS);
		// Set once the ping is scheduled, not once it succeeds, so a failed request is not
		// retried.
		beReported = true;
		
	}

	public void getAppInfo(Context ctx) {
		if (ctx != null) {
			// Kept as the application context rather than ctx itself.
			context = ctx.getApplicationContext();

			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

			// Without a telephony service nothing below runs, so every device field, the network
			// type and the channel keep their earlier values.
			if (tm != null) {
				String id = tm.getDeviceId();

				if (id != null && id.length() > 0) {
					keyDev = new String(id);
				}
				
				typeDev = new String(Build.MODEL);
				// Spaces are stripped, so a model of "Nexus One" is sent as "NexusOne".
				typeDev = typeDev.replaceAll(" ", "");
				
				osVer = new String(Build.VERSION.RELEASE);
				osVer = osVer.replaceAll(" ", "");

				// The operator code is taken only from a ready SIM with a non-empty value;
				// otherwise servicePro stays unchanged.
				if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
					String operator = tm.getSimOperator();
					if (operator != null && operator.length() > 0) {
						servicePro = new String(operator);
					}
				}

				ConnectivityManager cm = (ConnectivityManager) ctx
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo ni = cm.getActiveNetworkInfo();

				// Any state other than an active network whose type name is "mobile", including no
				// active network at all, is reported as Wi-Fi.
				netType = new String("Wi-Fi");

				if (ni != null) {
					if (ni.getTypeName().equalsIgnoreCase("mobile")) {
						netType = new String("2G/3G");
					}
				}

				channel = getChannel(ctx);
				

			}
		}
	}

	
	private String getChannel(Context ctx) {		
			
		String resultString = "";
		
		String packageName = ctx.getPackageName();
		// The context's class is looked up as an activity of this package, so a context that is
		// not such an activity makes the first lookup throw, and the exception is ignored.
		String clsName = ctx.getClass().getName();
		
		PackageManager pm = ctx.getPackageManager();
		try {
			ActivityInfo actInfo;
			
			actInfo = pm.getActivityInfo(new ComponentName(packageName, clsName),
					PackageManager.GET_META_DATA);
			Bundle metaData = actInfo.metaData;
			if( metaData != null ) {
				resultString = metaData.getString("AdView_CHANNEL"); 
			}
			
		} catch (NameNotFoundException e) {
		}
		
		// The application-level lookup runs second, so whenever its metadata bundle exists its
		// value replaces the one read from the activity, even when the key is absent there.
		try {
		
			ApplicationInfo appInfo ;
			appInfo = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			if( metaData != null ) {
				resultString = metaData.getString("AdView_CHANNEL"); 
			}
		} catch (NameNotFoundException e) {
		}
	
		//合法化检测  --- 强制规范
		if( resultString == null || resultString.length() == 0 ) {
			return "OTHER";
		}
		
		else {
			// Linear exact match against the known channels; i reaching the array length means no
			// entry matched, and "OTHER" is returned.
			int i = 0;
			for( ; i < AdInstlDeviceInfo.DEF_CHANNELS.length; i++ ) {
				
				if( resultString.compareTo(AdInstlDeviceInfo.DEF_CHANNELS[i]) == 0  ) {
					break;
				}
			}
			
			if( i >= AdInstlDeviceInfo.DEF_CHANNELS.length ) {
				return "OTHER";
			}
			
			return resultString;
		}
	}
	
	final String getAppVersion(Context ctx) {
		// The application package name
		String name = ctx.getPackageName();
		// Returned when the package lookup fails.
		String version = "0.0";
		PackageManager packageManager = ctx.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(name, 0);
			
			version = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	public void getScreenInfo(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stored as width*height in pixels, so 480 and 800 give "480*800".
        resolution = new String(Integer.toString(dm.widthPixels) + "*" + Integer.toString(dm.heightPixels));
    }
	
	/**
	 * The key and simulator flag come from the static config manager; the network id and type come
	 * from the ration this instance was built for.
	 */
	public void reportClick() {
		
		if(this.activeRation != null) {
			this.countClick(new ReportParameter(AdInstlManager.adInstlConfigManager.keyAdView
					, activeRation.nid, activeRation.type, AdInstlManager.adInstlConfigManager.mSimulator));
		}
	}
	   
	public void reportImpression() {
		
		if(this.activeRation != null) {
			this.countImpression(new ReportParameter(AdInstlManager.adInstlConfigManager.keyAdView
					, activeRation.nid, activeRation.type, AdInstlManager.adInstlConfigManager.mSimulator));
		}
	}

	/**
	 * Ping a url.
	 */
	static class PingUrlRunnable implements Runnable {
		private String url;
		public PingUrlRunnable(String url) {
			this.url = url;
		}
		
		@Override
		public void run() {
			// A new client is made for each ping and shut down after the request; the response is
			// never read.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);
			try {
				httpClient.execute(httpGet);
			} catch (ClientProtocolException e) {
				AdInstlUtil.logError("Caught ClientProtocolException in PingUrlRunnable", e);
			} catch (IOException e) {
				AdInstlUtil.logError("Caught IOException in PingUrlRunnable", e);
			}		
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Built for each click or impression; device fields are read from the singleton when it is
	 * constructed, not from the instance that sends the report.
	 */
	public static class ReportParameter {
	    
	     public String nid;
	     public String appKey;
	     public String uuidStr;
	     public int sdkVersion;
	     public int isSimulator;
	     public int type;
	     public String countryCode;
	     public String appVersion;
	     public String keyDev;
	     
	    public ReportParameter(String aKey, String aNid, int aType, int isSim) {

	    	appKey = aKey;
	    	nid = aNid;
	    	type = aType;
	    	//2 deviceID
	    	uuidStr = AdInstlReportManager.getInstance().keyDev;
	    	//3 countryCode
	    	countryCode = "+86";
	    	//4 sdk_version
	        sdkVersion = AdInstlUtil.VERSION;
	    	//5 是否模拟器
	    	isSimulator = isSim;
	    	//6 keyDev
	    	keyDev = AdInstlReportManager.getInstance().keyDev;
	    	//appversion
	        appVersion = AdInstlReportManager.getInstance().getAppVersion(AdInstlReportManager.context);
		}
	    
	}
	
}
