/*
 * Reads device facts from Android system services: screen size in portrait order, a padded
 * identifier built from the IMEI and wifi MAC, whether the network or locale country is outside
 * cn, and whether the IMEI looks absent. Screen width and height pass through two static fields
 * that getDeviceWidthOrHeight rewrites on each call, so getDeviceWidth and getDeviceHeight each
 * re-query the display before returning. Debug output goes through AdInstlUtil and is emitted only
 * in the TEST run mode.
 */
package com.galribex.interstitial.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.galribex.interstitial.AdInstlTargeting;

import java.util.Locale;

public class AdInstlDeviceInfo {
	
	public static final String[] DEF_CHANNELS= new String[]{"EOE","GOOGLEMARKET",
		"APPCHINA","HIAPK","GFAN","GOAPK","NDUOA","91Store","LIQUCN","ANDROIDAI",
		"ANDROIDD","YINGYONGSO","IMOBILE","MUMAYI","PAOJIAO","AIBALA","COOLAPK",
		"ANFONE","APKOK","360MARKET","OTHER"};
	
	/**
	 * Shared results of getDeviceWidthOrHeight; after a call, width holds the shorter side.
	 */
	private static int width;
	private static int height;
	
	/** 获得手机高 */
	public static int getDeviceHeight(Context context) {
		// Re-measures on every call instead of trusting the static field, so the value follows the
		// current display.
		getDeviceWidthOrHeight(context);
		return height;
	}
	
	/**
	 * 得到手机上特殊的号，用于标示每个手机
	 * 
	 * @param context
	 * @return imei (15) + ":" + mac (12) + ":", padded with 0 to at least 32 chars
	 * 
	 */
	public static String getDeviceID(Context context) {
		// Builds IMEI, colon, MAC without colons, colon, then pads with 0 to 32 chars. For a
		// 15-digit IMEI and a 17-character colon-separated MAC the parts give 15+1+12+1 = 29
		// chars, so three zeros are appended. A null IMEI or empty MAC is replaced by zeros of the
		// same length. If anything throws, whatever was appended so far is returned unpadded.
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		try {

			// 获得IMEI
			String strIMEI = tm.getDeviceId();
			if (strIMEI == null)
				strIMEI = "000000000000000";

			sb.append(strIMEI);
			// Shorter IMEIs are right-padded with 0 to 15 digits; longer ones are kept whole and
			// push the total past 32.
			while (sb.length() < 15) {
				sb.append("0");
			}

			sb.append(":");

			// 获得MAC
			String strWifiMAC = getIDByMAC(context);
			if (!TextUtils.isEmpty(strWifiMAC))
				strWifiMAC = strWifiMAC.replace(":", "");
			else
				strWifiMAC = "000000000000";

			sb.append(strWifiMAC);
			sb.append(":");
			// 如果长度小于32，追加0于sb末尾填充
			while (sb.length() < 32) {
				sb.append("0");
			}

		} catch (Exception e) {
			e.printStackTrace();
			AdInstlUtil.logDebug("Failed to take mac as IMEI");
		}

		return sb.toString();
	}

	/** 获得手机宽 */
	public static int getDeviceWidth(Context context) {
		getDeviceWidthOrHeight(context);
		return width;
	}

	/**
	 * Queries the default display and swaps so that width <= height; a 1280x720 landscape reading
	 * is stored as width 720 and height 1280.
	 */
	public static void getDeviceWidthOrHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		if (width > height) {
			int longer = width;
			width = height;
			height = longer;
		}
	}

	/**
	 * Reads the wifi MAC address.
	 * 
	 * @param aContext
	 *            参数
	 * @return the MAC address, or null if it could not be read
	 */
	public static String getIDByMAC(Context aContext) {
		// Returns null when the wifi service or its connection info throws, as without the wifi
		// state permission; getDeviceID treats that like an empty MAC.
		String result = null;
		try {
			WifiManager wm = (WifiManager) aContext
					.getSystemService(Context.WIFI_SERVICE);
			result = wm.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			Log.d(AdInstlUtil.Instl, "Could not read MAC, forget to include "
					+ "ACCESS_WIFI_STATE permission?", e);
		}

		return result;
	}
	
	/**
	 * 判断设备是否位于中国大陆以外
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLocateForeign(Context context)
	{
		// Returns true only when a non-empty country code differs from cn, checking the network
		// ISO first and the default locale second. A null context, or a missing or all-zero IMEI,
		// gives false.
		if (context == null)
			return false;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// 是否有imei，或者是模拟器
		if (imei == null || imei.equals("000000000000000")) {
			if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST) {
				AdInstlUtil.logDebug("There is no imei, or run in emulator");
			}
			return false;
		} 
		
		String countryCodeDefault = Locale.getDefault().getCountry()
				.toLowerCase();
		String countryCodeNetwork = tm.getNetworkCountryIso().toLowerCase();

		String locale = Locale.getDefault().toString();

		if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST) {
				AdInstlUtil.logDebug("run in device, imei=" + imei);
				AdInstlUtil.logDebug("countryCodeDefault=" + countryCodeDefault);
				AdInstlUtil.logDebug("countryCodeNetwork=" + countryCodeNetwork);
				AdInstlUtil.logDebug("locale=" + locale);
		}

		// The network country wins when present: network us with locale cn gives true, and network
		// cn with locale us gives false.
		if (countryCodeNetwork != null && countryCodeNetwork.length() > 0) {
			return countryCodeNetwork.compareTo("cn") != 0;
		}
		else if (countryCodeDefault != null && countryCodeDefault.length() > 0) {
			return countryCodeDefault.compareTo("cn") != 0;
		}
		else {
			// With no country code at all, the last known location is looked up and logged only,
			// and this path ends at the final return false.
			try {
				LocationManager locationManager = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);
				Criteria criteria = new Criteria();

				criteria.setAccuracy(Criteria.ACCURACY_FINE);
				criteria.setAltitudeRequired(false);
				criteria.setBearingRequired(false);
				criteria.setCostAllowed(true);
				criteria.setPowerRequirement(Criteria.POWER_LOW);

				String provider = locationManager.getBestProvider(criteria, true);
				Location location = null;
				if (provider != null && provider.length() > 0)
				{
					AdInstlUtil.logDebug("provider=" + provider);
					AdInstlUtil.logDebug(provider + " enable =" + locationManager.isProviderEnabled(provider));
					location = locationManager.getLastKnownLocation(provider);
				}

				if (location != null) {
					AdInstlUtil.logDebug("location != null");
					double latitude = location.getLatitude();
					double longitude = location.getLongitude();
					String locationString = latitude + "," + longitude;

					AdInstlUtil.logDebug("locationString="
							+ locationString);
				}
				else
					AdInstlUtil.logDebug("location == null");
			}			
			catch (Exception e) {
				AdInstlUtil.logDebug(e.toString());
			}
		}
	
		return false;
	}
	
	/**
	 * Returns 1 when the IMEI is null or fifteen zeros, and 0 otherwise or for a null context.
	 */
	public static int isSimulator(Context context){
		int ret = 0;
		if(context==null)
			return ret;
		TelephonyManager tm = (TelephonyManager) context
		.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// 是否有imei，或者是模拟器
		if (imei == null || imei.equals("000000000000000")) {
			ret = 1;
		}
		if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST) {
			AdInstlUtil.logDebug("isSimulator, ret="+ret);
		}
		return ret;
		
	}

}
