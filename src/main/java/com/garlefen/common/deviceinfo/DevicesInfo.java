/*
 * Gathers a device ID, model, SDK level, telephony network type and, for an Activity context,
 * screen pixel size into a DevicesInfo, then serializes chosen fields as a JSON string.
 * getNetworkMode turns the network-type constant into the name stored in that JSON, and
 * getPhoneNum reads the line number on its own.
 */
package com.garlefen.common.deviceinfo;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicesInfo {
	public String deviceName;
	public String deviceId;
	public String scurrenSize = "";
	public String networkMode;
	public String osVersion;
	public int width;
	public int height;
	

	
	public static String buildDevicesInfo(Context context){
		DevicesInfo di = new DevicesInfo();
		// 获取当前设备信息
		TelephonyManager tm = (TelephonyManager) context
		.getSystemService(Context.TELEPHONY_SERVICE);
		di.deviceId = tm.getDeviceId();
		// When telephony gives no device ID, the Wi-Fi MAC address is used instead.
		if (di.deviceId == null) {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			di.deviceId = wifi.getConnectionInfo().getMacAddress();
		}
		di.deviceName = Build.MODEL;
		// SDK level as a string, e.g. "19".
		di.osVersion = "" + Build.VERSION.SDK_INT;
		di.networkMode = getNetworkMode(tm.getNetworkType());
		// Screen metrics need a window manager, so with a non-Activity context width and height
		// stay 0 and scurrenSize stays empty.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int w = dm.widthPixels;
			int h = dm.heightPixels;
			// E.g. 1080 by 1920 gives "1080*1920".
			di.scurrenSize = w + "*" + h;
			di.width = w;
			di.height = h;
		}
		// scurrenSize is not written; the JSON carries only the separate width and height numbers.
		JSONObject jOb = new JSONObject();
		String devicesInfo = null;
		try {
			jOb.put("device-id", di.deviceId);
			jOb.put("device-name", di.deviceName);
			jOb.put("os-name", "Android");
			jOb.put("os-version", di.osVersion);
			jOb.put("network-model", di.networkMode);
			jOb.put("screen-px-x", di.width);
			jOb.put("screen-px-y", di.height);
			devicesInfo = jOb.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return devicesInfo;
	}

	
	public static String getPhoneNum(Activity activity){
		TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getLine1Number();
	}
	
	public static String getNetworkMode(int networkType) {
		String networkMode = "UNKNOWN";
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_CDMA:
			networkMode = "CDMA";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			networkMode = "EDGE";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			networkMode = "EVDO_0";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			networkMode = "EVDO_A";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			networkMode = "GPRS";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			networkMode = "HSDPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			networkMode = "HSPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			networkMode = "HSUPA";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			networkMode = "UMTS";
			break;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			networkMode = "UNKNOWN";
			break;
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			networkMode = "1xRTT";
			break;
		// Any type not listed, such as a newer constant, keeps the initial UNKNOWN.
		default:
			break;
		}
		return networkMode;
	}
	
}
