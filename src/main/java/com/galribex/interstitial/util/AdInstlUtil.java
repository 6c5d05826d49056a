/*
 * Static helpers shared across the SDK: report and config URL templates, device and screen
 * queries, unit conversion, hex encoding and run-mode-gated logging. The static initializer builds
 * the URL templates once from the default report host, and every later call to initConfigUrls
 * rebuilds them. Density and screen size are cached in static fields after the first lookup, so
 * later calls skip the system services.
 */
package com.galribex.interstitial.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.galribex.interstitial.AdInstlTargeting;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdInstlUtil
{
	public static final boolean TEST_SERVER = false; //是否连接测试环境

	public static final String Instl = "AdInstl SDK v1.0.8";
	public static final String sdkver = "108";
	public static final int VERSION = 108;

	public static final int NETWORK_TYPE_DOMOB = 2;
	public static final int NETWORK_TYPE_ANWO = 3;
	public static final int NETWORK_TYPE_YOUMI = 4;
	public static final int NETWORK_TYPE_ADCHINA = 5;
	public static final int NETWORK_TYPE_MOBISAGE = 6;
	public static final int NETWORK_TYPE_YIJIFEN = 7;
	public static final int NETWORK_TYPE_WAPS = 8;
	public static final int NETWORK_TYPE_SMARTMAD = 9;
	public static final int NETWORK_TYPE_ADMOB = 10;
	public static final int NETWORK_TYPE_ADER = 13;
	public static final int NETWORK_TYPE_PUNCHBOX = 16;
	public static final int NETWORK_TYPE_INMOBI = 82;

	public static String SERVER_HOST = "report.ads-sdk.example";
	public static String CONFIG_HOST = "config.ads-sdk.example";
	public static String TESTSERVER_HOST = "203.0.113.10";
	
	/**
	 * URL templates with %s and %d placeholders, null until the static initializer below runs
	 * initConfigUrls.
	 */
	public static String urlConfig = null;
	public static String urlImpression = null;
	public static String urlClick = null;
	public static String appReport = null;
	
	
	static
	{
		// Runs at class load, so the templates are set before any caller reads them, with
		// SERVER_HOST as the default report host.
		initConfigUrls(SERVER_HOST);
	}
	
	/**
	 * Only the impression, click and report templates use host; the config template always uses
	 * CONFIG_HOST, so passing a parsed report host leaves the config URL as it was.
	 */
	public static void initConfigUrls(String host){
		urlConfig = "http://" + CONFIG_HOST + "/agent/adinstl_config.php?" +
				"appid=%s&appver=%s&client=0&simulator=%d&location=%s&sdkver=%s";
		
		urlImpression = "http://" + host + "/agent/adinstl_display.php?appid=%s" +
				"&nid=%s&type=%d&uuid=%s&country_code=%s&appver=%s&client=0&simulator=%d" +
				"&keydev=%s&time=%s&sdkver=%s&configVer=%s";
		
		urlClick = "http://" + host + "/agent/adinstl_click.php?appid=%s" +
				"&nid=%s&type=%d&uuid=%s&country_code=%s&appver=%s&client=0&simulator=%d" +
				"&keydev=%s&time=%s&sdkver=%s&configVer=%s";
		
		appReport = "http://" + host +"/agent/adinstl_report.php?" +
				"keyAdView=%s&keyDev=%s&typeDev=%s&osVer=%s&resolution=%s&servicePro=%s&netType=%s" +
				"&channel=%s&platform=%s&time=%s&sdkver=%s&configVer=%s";
	}

	/**
	 * Cached screen density; -1 marks it as not yet computed.
	 */
	private static double mDensity = -1.0D;

	/**
	 * True only when the calling package holds the named permission.
	 */
	public static boolean checkPermission(Context context, String permission)
	{
		if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)
			return true;
		return false;
	}

	/**
	 * Emits two lower-case hex digits per byte, high nibble first; the do-while runs twice because
	 * two_halfs++ < 1 holds only on its first test. For byte 0x3C, 3 maps to '0'+3 = '3' and 12
	 * maps to 'a'+2 = 'c', giving 3c.
	 */
	public static String convertToHex(byte[] data)
	{
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < data.length; ++i) {
			int halfbyte = data[i] >>> 4 & 0xF;
			int two_halfs = 0; do {
				if (halfbyte < 0 || halfbyte > 9)
					buf.append((char)(97 + halfbyte - 10));
				else
					buf.append((char)(48 + halfbyte));
				halfbyte = data[i] & 0xF;
			}
			while (two_halfs++ < 1);
		}

		return buf.toString();
	}

	/**
	 * Scales by density and truncates toward zero: 50 dip at 1.5 gives 75, and 33 dip at 1.5 gives
	 * 49. A zero or negative density returns the input unchanged.
	 */
	public static int convertToScreenPixels(int dipPixels, double density)
	{
		return (int) (density > 0.0D ? dipPixels * density : dipPixels);
	}

	/**
	 * Whole seconds since the Unix epoch, truncated.
	 */
	public static long currentSecond()
	{
		return System.currentTimeMillis() / 1000L;
	}

	/**
	 * Computes once and caches. Apps targeting an SDK below 4 get 1.0, others get the display
	 * density, and any failure also yields 1.0, so later calls never retry.
	 */
	public static double getDensity(Activity parent)
	{
		if (mDensity == -1.0D)
			try {
				ApplicationInfo appInfo = parent.getPackageManager().getApplicationInfo(parent.getPackageName(), 0);
				if (appInfo.targetSdkVersion < 4) {
					mDensity = 1.0D;
				} else {
					DisplayMetrics metrics = new DisplayMetrics();
					parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);
					mDensity = metrics.density;
				}

			}
			catch (Exception e) {
				Log.i(Instl, e.toString());
				mDensity = 1.0D;
			}

		return mDensity;
	}

	/**
	 * Reads the wifi MAC address.
	 * 
	 * @param aContext
	 *            参数
	 * @return the MAC address, or null if it could not be read
	 */
	public static String getIDByMAC(Context aContext) {
		// Same lookup as in AdInstlDeviceInfo, but failures are logged at info level; returns null
		// when the read throws.
		String result = null;
		try {
			WifiManager wm = (WifiManager) aContext
					.getSystemService(Context.WIFI_SERVICE);
			result = wm.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			Log.i(Instl, e.toString());
		}
		return result;
	}

	/**
	 * Pads to at least 15 chars with 0, so without READ_PHONE_STATE the result is fifteen zeros. A
	 * null device id appends the text null, so null plus eleven zeros becomes 0000 plus eleven
	 * zeros after the replace, still 15 chars.
	 */
	public static String getImei(Context context)
	{
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		try {
			if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
				sb.append(tm.getDeviceId());
			}
			while (sb.length() < 15)
				sb.append("0");
		}
		catch (Exception ex) {
			Log.i(Instl, ex.toString());
		}

		return sb.toString().replace("null", "0000");
	}

	/**
	 * Uses the subscriber id when permitted and present, padded with 0 to 15 chars; on an
	 * exception, fifteen more zeros are appended after whatever was already written.
	 */
	public static String getImsi(Context context)
	{
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		try {
			if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
				sb.append(tm.getSubscriberId() == null ? "" : tm.getSubscriberId());
			}
			while (sb.length() < 15)
				sb.append("0");
		}
		catch (Exception ex) {
			Log.i(Instl, ex.toString());
			sb.append("000000000000000");
		}

		return sb.toString();
	}

	/**
	 * Cached {shorter, longer} screen size, filled on the first call of getWidthAndHeight.
	 */
	private static int[] widthAndHeight = null;

	/**
	 * Measures once, and later calls return the same cached array even if the display changes;
	 * 1920x1080 is stored as {1080, 1920}.
	 */
	public static int[] getWidthAndHeight(Context context)
	{
		if ((widthAndHeight == null) || (widthAndHeight.length <= 1)) {
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();

			if (height > width)
				widthAndHeight = new int[] { width, height };
			else {
				widthAndHeight = new int[] { height, width };
			}

		}

		return widthAndHeight;
	}

	/**
	 * Logs debug messages.
	 * 
	 * @param anStrMsg -
	 *            Content of the message.
	 */
	public static void logDebug(String anStrMsg)
	{
		// Writes only in the TEST run mode; the other log helpers below follow the same rule.
		if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST)
			Log.d(Instl, anStrMsg);
	}

	/**
	 * Logs error messages.
	 * 
	 * @param anStrMsg -
	 *            Content of the error message.
	 */
	public static void logError(String anStrMsg, Throwable aThrowable)
	{
		if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST)
			Log.e(Instl, anStrMsg, aThrowable);
	}

	/**
	 * Logs information.
	 * 
	 * @param anStrMsg -
	 *            Content of the message.
	 */
	public static void logInfo(String anStrMsg)
	{
		if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST)
			Log.i(Instl, anStrMsg);
	}

	/**
	 * Logs warning messages.
	 * 
	 * @param anStrMsg -
	 *            Content of the warning message.
	 */
	public static void logWarn(String anStrMsg, Throwable aThrowable)
	{
		if (AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST)
			Log.w(Instl, anStrMsg, aThrowable);
	}

	/**
	 * Appends one line, prefixed with a local timestamp to the millisecond, to filename.txt under
	 * a fixed external-storage directory. The directory and file are created when absent, and IO
	 * failures are only printed.
	 */
	public static void writeLogtoFile(String filename, String content)
	{
		Date day = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		String dayString = df.format(day);
		String logString = dayString + " " + content;

		File saveDir = new File("/mnt/sdcard/adview_log/");
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}	
		try
		{
			File saveFile = new File("/mnt/sdcard/adview_log/" + filename + ".txt");

			if (!saveFile.exists()) {
				saveFile.createNewFile();
			}
			FileWriter mFileWriter = new FileWriter(saveFile, true);
			BufferedWriter mBufferedWriter = new BufferedWriter(mFileWriter);
			mBufferedWriter.write(logString);
			mBufferedWriter.newLine();
			mBufferedWriter.close();
			mFileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
