/*
 * Application subclass holding process-wide state in static fields: playback flags, the pending
 * selection, carrier mode and the playlist that ServicePlayerEngine reads and replaces. onCreate
 * assigns instance, and the static helpers that use it (getDocValue, putDocValue, showToast,
 * getStartupConfig, getUpdateConfig) fail until it has run. Stored values go through SharedDoc:
 * device info and per-key codes are built on first use and then persisted. buildAuthParams
 * flattens device info into a map with an added code. Player calls go through one lazily created
 * ServicePlayerEngine, which forwards to whichever engine was registered with setPlayerEngine.
 */
package com.lordevex.childrenlisten.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.AQuery;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.analytics.UmengOption;
import com.garlefen.common.api.data.SharedDoc;
import com.garlefen.common.api.data.SharedDocFactory;
import com.garlefen.common.api.util.cache.ApiCacheOptions;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.deviceinfo.DevicesInfo;
import com.garlefen.common.download.DownloadManager;
import com.garlefen.common.exception.CatchHandler;
import com.garlefen.common.media.PlayerEngine;
import com.garlefen.common.media.PlayerEngineListener;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.download.task.DownloadHelper;
import com.lordevex.childrenlisten.play.SleepTimer;
import com.lordevex.security.auth.AuthCodeGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListenApp  extends Application {
	
	/**
	 * Assigned in onCreate and null before it.
	 */
	public static ListenApp instance;
	// 全局属性
	public static String logTag = "ChildrenListen";

	public static String ownerName = "";

	public static String userId = "";
	
	public static int homeTabIndex = 0;
	
	/**
	 * -1 together with a null pendingSource means nothing is pending; resetPending restores
	 * exactly this pair.
	 */
	public static int pendingIndex = -1;
	
	public static String pendingSource = null;
	
	/**
	 * Package-private so ServicePlayerEngine can replace it in openPlaylist; getPlaylist here and
	 * the facade's getPlaylist both return this field.
	 */
	static Playlist playlist;
	
	public static boolean autoPlay = true;
	
	public static boolean autoNext = true;

	public static SleepTimer sleepTimer = null;

    public static SparseIntArray downloadRecordIds = new SparseIntArray();
	
	public static boolean isOffline = false;
	
	/**
	 * Defaults are mobile false and unicom true; checkCarrier changes them only for recognised
	 * IMSI prefixes.
	 */
	public static boolean isMobileCarrier = false;
	
	public static boolean isUnicomCarrier = true;
	
	// 账号登录模式(移动): 收费故事要求登录; 否则弹出订购对话框
	public static boolean isLoginMode = false;
	
	public static boolean isBabyEdition = true;
	
	public interface ExitCallback {
		void onExit();
	}
	
	public static ExitCallback exitCallback = null;
	
	/**
	 * Registered for activity lifecycle callbacks in onCreate; its activities list is what
	 * finishAllActivities walks.
	 */
	static ActivityStack activityStack = new ActivityStack();
	
	public static void finishAllActivities() {
		// Loops over a copy, so the loop does not depend on the original list staying unchanged
		// while each activity finishes.
		for (Activity act : new ArrayList<Activity>(activityStack.activities)) {
			act.finish();
		}
	}
	
	PlayerEngine playerEngine;
	
	PlayerEngineListener engineListener;
	
	/**
	 * Maps a table name to its SharedDoc so getDocValue and putDocValue create each table's
	 * document once and reuse it afterwards.
	 */
	public static Map docCache = new HashMap();
	
	/**
	 * Reads "deviceinfo" from the default document and builds and stores it only when absent, so
	 * later calls return the stored string until refreshDeviceInfo overwrites it.
	 */
	public static String getDeviceInfo(Context ctx){
		SharedDoc sd = SharedDocFactory.newInstanceSharedDoc(ctx, null);
		String result = sd.getDataValue("deviceinfo");
		if(result == null){
			result = DevicesInfo.buildDevicesInfo(ctx);
			sd.insertOrUpdateDoc("deviceinfo", result);
		}
		return result;
	}
	
	/**
	 * All values live in the table literally named "key"; a missing value is generated from the
	 * key, logged, stored and returned, and any exception makes the method return null.
	 */
	public static String getSharedValue(Context ctx,String key){
		try {
			SharedDoc sd = SharedDocFactory.newInstanceSharedDoc(ctx, "key");
			String result = sd.getDataValue(key);
			if(result == null){
				result = AuthCodeGenerator.generate(key);
				ApiDebug.Log(ListenApp.class, result);
				sd.insertOrUpdateDoc(key, result);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Needs instance to be set, since the first lookup of a table creates its document from the
	 * application context.
	 */
	public static String getDocValue(String tablename,String key){
		SharedDoc sd = (SharedDoc) docCache.get(tablename);
		if(sd == null){
			sd = SharedDocFactory.newInstanceSharedDoc(getInstance(), tablename);
			docCache.put(tablename, sd);
		}else{
			ApiDebug.Log(ListenApp.class, "get reuse");
		}
		return sd.getDataValue(key);
	}
	
	public static boolean putDocValue(String tablename,String key,String value){
		SharedDoc sd = (SharedDoc) docCache.get(tablename);
		if(sd == null){
			sd = SharedDocFactory.newInstanceSharedDoc(getInstance(), tablename);
			docCache.put(tablename, sd);
		}else{
			ApiDebug.Log(ListenApp.class, "set reuse");
		}
		return sd.insertOrUpdateDoc(key, value);
	}
	
	/**
	 * Unlike getDeviceInfo, this always rebuilds and overwrites the stored value.
	 */
	public static String refreshDeviceInfo(Context ctx){
		SharedDoc sd = SharedDocFactory.newInstanceSharedDoc(ctx, null);
		String result = DevicesInfo.buildDevicesInfo(ctx);
		sd.insertOrUpdateDoc("deviceinfo", result);
		return result;
	}
	
	public static SharedDoc getSharedDoc(Context ctx){
		return SharedDocFactory.newInstanceSharedDoc(ctx, null);
	}
	
	public static ListenApp getInstance(){
		return instance;
	}
	
	
	/**
	 * Every key of the device-info JSON becomes a string entry, and "authentication-code" is added
	 * from getSharedValue keyed by the "device-id" value; for example {"device-id":"abc","os":"x"}
	 * gives device-id, os and authentication-code. A missing "device-id" or unparsable JSON
	 * triggers one rebuild and retry.
	 */
	public static Map buildAuthParams(Context ctx){
		SharedDoc sd = getSharedDoc(ctx);
		String deviceInfo = sd.getDataValue("deviceinfo");
		if(deviceInfo==null){
			deviceInfo = getDeviceInfo(ctx);
		}
		try {
			JSONObject jo = new JSONObject(deviceInfo);
			String authCode = getSharedValue(ctx, jo.getString("device-id"));
			Map map = new HashMap();
			Iterator it = jo.keys();
			while(it.hasNext()){
				String k = (String) it.next();
				map.put(k, jo.getString(k));
			}
			map.put("authentication-code", authCode);
			return map;
		} catch (JSONException e) {
			// stored device info is unreadable: rebuild it and try once more
			refreshDeviceInfo(ctx);
			String rebuiltDeviceInfo = sd.getDataValue("deviceinfo");
			try {
				JSONObject jo = new JSONObject(rebuiltDeviceInfo);
				String authCode = getSharedValue(ctx, jo.getString("device-id"));
				Map map = new HashMap();
				Iterator it = jo.keys();
				while(it.hasNext()){
					String k = (String) it.next();
					map.put(k, jo.getString(k));
				}
				map.put("authentication-code", authCode);
				return map;
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		// Reached only when the rebuilt device info also fails to parse.
		return null;
	}
	
	/**
	 * Parses the stored "config" JSON, takes the object under the empty key and returns its int
	 * "value" as a string; fastjson's getIntValue yields 0 when "value" is absent, giving "0".
	 */
	public static String getStartupConfig() {
		String config = getSharedDoc(instance).getDataValue("config");
		com.alibaba.fastjson.JSONObject json = JSON.parseObject(config);
		com.alibaba.fastjson.JSONObject jo = json.getJSONObject("");
		return String.valueOf(jo.getIntValue("value"));
	}

	public static String getUpdateConfig() {
		String config = getSharedDoc(instance).getDataValue("config");
		com.alibaba.fastjson.JSONObject json = JSON.parseObject(config);
		com.alibaba.fastjson.JSONObject jo = json.getJSONObject("");
		return String.valueOf(jo.getIntValue("value"));
	}

	/**
	 * instance is set before DownloadHelper is built, and the lifecycle callbacks are registered
	 * here so activityStack sees every activity that starts afterwards.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		UmengOption option = new UmengOption(this, true);
		// 关闭debug
		option.isDebug = false;
		UmengAnalytics.initUmengOption(option);
		instance = this;
		registerActivityLifecycleCallbacks(activityStack);
		downloadManager = new DownloadHelper(this);
		//初始化
		ApiDebug.Log(logTag, "update",getClass());
		UmengAnalytics.basicError(this);
		CatchHandler.getInstance().init(getApplicationContext());
		JPushInterface.setDebugMode(true); 	//设置开启日志
        JPushInterface.init(this);     		// 初始化 JPush
        checkCarrier();
	}
	
	/**
	 * A null IMSI or any other prefix leaves the defaults; for example an IMSI starting "46002"
	 * sets mobile true, unicom false and login mode on.
	 */
	private void checkCarrier() {
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
				//中国移动
				isMobileCarrier = true;
				isUnicomCarrier = false;
				isLoginMode = true;
				Log.i("test","");
			} else if (imsi.startsWith("46001")) {
				//中国联通
				isMobileCarrier = false;
				isUnicomCarrier = true;
				Log.i("test","");
			}
		}
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		ApiDebug.Log(this.getClass(), "onLowmenry");
		ApiCacheOptions.clearCacheWhenLowMemery();
	}

	
	private TextView titleView;
	
	/**
	 * Stores and returns the listen_title view of the given activity, or null when that layout has
	 * no such view.
	 */
	public TextView bindTitleView(Activity act){
		titleView = (TextView)act.findViewById(R.id.listen_title);
		return titleView;
	}
	
	private RadioGroup radioGroup;
	
	/**
	 * position is a child index of listen_tabs and must be in range, since getChildAt returns null
	 * otherwise; checking one button makes the RadioGroup uncheck the rest.
	 */
	public void selectRadio(Activity act,int position){
		radioGroup = (RadioGroup)act.findViewById(R.id.listen_tabs);
		RadioButton rb = (RadioButton)radioGroup.getChildAt(position);
		rb.setChecked(true);
	}

	/**
	 * This is the engine the facade delegates to, distinct from defaultEngine, which
	 * getPlayerEngine returns.
	 */
	public void setPlayerEngine(PlayerEngine playerEngine){
		this.playerEngine = playerEngine;
	}
	
	/**
	 * Goes through the facade, which stores the listener in engineListener and may send a
	 * bind_listener action to the service.
	 */
	public void setEngineListener(PlayerEngineListener listener){
		getPlayerEngine().setListener(listener);
	}
	
	private PlayerEngine defaultEngine;

	public static void resetPending() {
		pendingIndex = -1;
		pendingSource = null;
	}
	
	public static void resetAutoFlags() {
		ListenApp.autoPlay = true;
		ListenApp.autoNext = true;
	}
	
	public static void showToast(String msg) {
		Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Shows the banner only while playing; before any engine is registered the facade reports not
	 * playing, so the banner is hidden.
	 */
	public void toggleBanner(Activity ac){
		AQuery aq = new AQuery(ac);
		if(getInstance().getPlayerEngine().isPlaying()){
			aq.id(R.id.banner).visible();
		}else{
			aq.id(R.id.banner).gone();
		}
	}
	
	/**
	 * Returns 1 for Wi-Fi and 0 for mobile, any other network type or no active network, so 0 does
	 * not mean the device is online.
	 */
	public int getNetworkType(){
		int result = 0;
		ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mgr.getActiveNetworkInfo();
		if(info!=null){
			int type = info.getType();
			if(type == ConnectivityManager.TYPE_MOBILE){
				result = 0;
			}else if(type == ConnectivityManager.TYPE_WIFI){
				result = 1;
			}
		}
		return result;
	}
	
	/**
	 * Created once and shared by all callers.
	 */
	public PlayerEngine getPlayerEngine(){
		if(defaultEngine==null)defaultEngine = new ServicePlayerEngine(this);
		return defaultEngine;
	}
	
	public PlayerEngineListener getEngineListener(){
		return this.engineListener;
	}
	
	public Playlist getPlaylist(){
		return playlist;
	}
	
	private DownloadManager downloadManager;
	
	public DownloadManager getDownloadManager() {
		return downloadManager;
	}

	/**
	 * Returns an empty string if the package lookup fails.
	 */
	public String getVersionName() {
		String versionName = "";
		PackageManager manager = getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * Returned as a string; "0" if the package lookup fails.
	 */
	public String getVersionCode() {
		int versionCode = 0;
		PackageManager manager = getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return String.valueOf(versionCode);
	}
	
	public String getProductName(){
		return "baby";
	}
}
