/*
 * Loads the ad configuration JSON, from the server or from the copy saved in SharedPreferences,
 * and turns it into an Extra plus a sorted, weighted list of Ration entries. getInternetConfig is
 * the entry point: it restores the saved timestamp into AdInstlManager.mLastConfigTime, fetches
 * through ConfigFromServer when a refresh is due, and otherwise uses the saved copy.
 * parseConfigurationOnOrOff then picks a regional section and fills extra, rationsList, rollovers
 * and totalWeight together. Callers pick ads with getRation (weighted random) or getRollover (list
 * order, then weighted), and getExtra stays null until some ration weight has been loaded.
 */
package com.galribex.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galribex.interstitial.obj.Extra;
import com.galribex.interstitial.obj.ExtraBuilder;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.obj.RationsBuilder;
import com.galribex.interstitial.util.AdInstlDeviceInfo;
import com.galribex.interstitial.util.AdInstlUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInstlConfigManager {

	private Extra extra;
	private List rationsList;
	/**
	 * Sum of ration weights from the last parse; getRation scales its random point by it, and
	 * getExtra treats zero or less as no usable config.
	 */
	private double totalWeight = 0;
	/**
	 * Static, so every instance sees the version of the most recently parsed config; a missing
	 * "version" gives 0.
	 */
	public static int configVer = 0;
	public int mSimulator = 0;
	public boolean bLocationForeign = false;
	public String mLocation = "";
	public String mDeviceid = "";
	public static boolean bGetConfig = false;
	private WeakReference contextReference;
	/**
	 * Sequential cursor over rationsList used by getRollover; each parse and resetRollover restart
	 * it.
	 */
	Iterator rollovers;
	Iterator rollover_pri;
	public int width,height;
	public String keyAdView;

	public static final int CONFIGEXPIRETIMEOUT = 1200;      // 默认--->20分钟配置更新一次
	public static final int CONFIG_SERVER_LIMIT_MSTIME = 300;


	private static final String PREFS_STRING_CONFIG = "AdInstlconfig";
	private static final String PREFS_STRING_TIMESTAMP = "AdInstltimestamp";


	/**
	 * Device facts are read once here; mLocation becomes "china" or "foreign" for the config URL,
	 * and bLocationForeign later selects the matching JSON section.
	 */
	public AdInstlConfigManager( WeakReference contextRef, String keyAdView ) {

		Log.i( "Android", "Creating get ConfigClass ..." );

		this.contextReference = contextRef;
		this.keyAdView = keyAdView;

		AdInstlTargeting.UpdateMode configMode = AdInstlTargeting.getUpdateMode();
		if ( configMode == null ) {
			configMode = AdInstlTargeting.UpdateMode.DEFAULT;
		}
        mDeviceid = AdInstlDeviceInfo.getDeviceID( (Context) contextRef.get() );

		this.width = AdInstlDeviceInfo.getDeviceWidth( (Context) contextRef.get() );
		this.height = AdInstlDeviceInfo.getDeviceHeight( (Context) contextRef.get() );

		this.mSimulator = AdInstlDeviceInfo.isSimulator( (Context) contextRef.get() );

		this.bLocationForeign = AdInstlDeviceInfo.isLocateForeign( (Context) contextRef.get() );

		if ( !bLocationForeign ) {
			mLocation = "china"; 
		}else {
			mLocation = "foreign";
		}


	}


	/**
	 * Decodes with the platform default charset and adds "\n" after every line, so "a\nb" comes
	 * back as "a\nb\n"; returns null if reading fails midway.
	 */
	private String convertStreamToString( InputStream is ) {
		BufferedReader reader = new BufferedReader( new InputStreamReader( is ), 8192 );
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ( ( line = reader.readLine() ) != null ) {
				sb.append( line + "\n" );
			}
		}
		catch ( IOException e ) {
			return null;
		}
		return sb.toString();
	}

	// 是否需要从服务器取配置
	public boolean needFetchConfigFromServer()
	{
		boolean ret = true;
		if ( AdInstlTargeting.getUpdateMode() == AdInstlTargeting.UpdateMode.EVERYTIME )
		{
			ret = true;
		}
		else
		{
			ret = ( System.currentTimeMillis() - AdInstlManager.mLastConfigTime > 300000L );    // 五分钟内不重复访问服务器
		}
		return ret;
	}

	// 从服务器获取配置
	public String ConfigFromServer()
	{
		// Stays null when the fetch is skipped, the status is not 200, there is no entity or an
		// IOException occurs; otherwise it holds the body even if the check below rejects it.
		String configJson = null;

		if ( needFetchConfigFromServer() )
		{		
			// The same preferences file getInternetConfig reads, so each ad key caches its own
			// config.
			SharedPreferences prefs = ((Context) contextReference.get()).getSharedPreferences( keyAdView + "Adinstl", Context.MODE_PRIVATE );
			HttpClient httpClient = new DefaultHttpClient();

			String url = String.format( AdInstlUtil.urlConfig, keyAdView, AdInstlUtil.VERSION, mSimulator, mLocation, AdInstlUtil.sdkver);
			HttpGet httpGet = new HttpGet( url );

			try {
				HttpResponse httpResponse = httpClient.execute( httpGet );
				int httpRetCode = httpResponse.getStatusLine().getStatusCode();

				if ( httpRetCode == HttpStatus.SC_OK )
				{
					HttpEntity he = httpResponse.getEntity();
					if ( he != null ) 
					{
						InputStream in = he.getContent();
						configJson = convertStreamToString( in );
						in.close();

						boolean isResult = false;
						if( configJson != null && configJson.length() > 0 )
						{
							// Only a body whose top level has both "extra" and "rations" is saved
							// and moves mLastConfigTime forward; a rejected body leaves the time
							// alone, so the next call asks the server again.
							isResult = checkConfigurationStatus( configJson );
							if( isResult )
							{
								SharedPreferences.Editor editor = prefs.edit();
								editor.putString( PREFS_STRING_CONFIG, configJson );
								editor.putLong( PREFS_STRING_TIMESTAMP, System.currentTimeMillis() );
								AdInstlManager.mLastConfigTime = System.currentTimeMillis();
								bGetConfig = true;
								editor.commit();
							}

						}
					}
				}
			}
			catch (ClientProtocolException e) {
				AdInstlUtil.logInfo( e.toString() );
			}catch (IOException e) {

				AdInstlUtil.logInfo( e.toString() );
			}

			httpClient.getConnectionManager().shutdown();
		}
		return configJson;
	}

	// 配置下载管理
	public void getInternetConfig()
	{
		Context context = (Context) contextReference.get();
		if ( context != null ) 
		{

			SharedPreferences prefs = context.getSharedPreferences( keyAdView + "Adinstl", Context.MODE_PRIVATE );
			// Must come before needUpdateConfig: the shared clock starts from the last successful
			// save, so a config saved 10 minutes ago (under the 20-minute limit) is reused without
			// a request.
			AdInstlManager.mLastConfigTime = prefs.getLong( PREFS_STRING_TIMESTAMP, 0 );

			String configJson = null;
			if ( AdInstlManager.needUpdateConfig() ) /*需要更新配置*/
			{
				configJson = ConfigFromServer();
			}
			if( configJson == null )
			{
				configJson = prefs.getString( PREFS_STRING_CONFIG, null );

			}

			AdInstlUtil.logInfo(configJson);
			if ( configJson != null ) {
				parseConfigurationOnOrOff( configJson );
			}
		}
	}



	// 配置状态检查
	private boolean checkConfigurationStatus( String jsonConfig ) {

		boolean result = false;

		// Parse errors are logged only in TEST run mode; the result is false either way.
		boolean isTest = AdInstlTargeting.getRunMode() == AdInstlTargeting.RunMode.TEST;
		String errLog = null; 
		try {
			JSONObject json = new JSONObject( jsonConfig );  

			if ( json.has( "extra" ) && json.has( "rations" ) ) 
			{
				result = true;
			}

		}
		catch ( JSONException e ) {
			if ( isTest ) 
			{
				errLog = e.toString();
			}
		}
		catch ( NullPointerException e ) {
			if ( isTest ) 
			{
				errLog = e.toString();
			}
		}

		if ( errLog != null ) 
		{
			AdInstlUtil.logInfo( errLog );
		}
		return result;
	}


	public int getConfigExpiereTimeout() {

		return CONFIGEXPIRETIMEOUT;
	}

	private void parseJson( JSONObject json) throws JSONException {
		// Order matters: a missing "extra" throws after only the version has changed, and a
		// missing "rations" leaves the new extra beside the old ration list.
		configVer = json.optInt( "version", 0 );
		parseExtraJson( json.getJSONObject( "extra" ) );
		parseRationsJson( json.getJSONArray( "rations" ) );
	}

	private synchronized void parseExtraJson( JSONObject json ) {
		ExtraBuilder eb = new ExtraBuilder();
		try {
			extra = eb.build( json );
		}
		catch ( NullPointerException e ) {
			extra = new Extra();
		}
	}

	private synchronized void parseRationsJson( JSONArray json ) {
		List rations = new ArrayList();
		// The list and sum are built in locals and stored together at the end under this object's
		// lock, so synchronized readers never see a half-built list.
		double tempTotalWeight = 0;

		try {
			for ( int i = 0; i < json.length(); i++ ) {
				JSONObject jsonRation = json.getJSONObject( i );

				if ( jsonRation != null ) {
					RationsBuilder rb = new RationsBuilder();
					Ration ration = rb.build( jsonRation );
					rations.add( ration );
					tempTotalWeight += ration.weight;
				}

			}
		}
		catch ( JSONException e ) {}

		Collections.sort( rations );

		rationsList = rations;

		rollovers = rationsList.iterator();

		totalWeight = tempTotalWeight;

	}

	public List getRationList() {
		return rationsList;
	}

	/**
	 * Weighted pick over the sorted list. With weights 2, 3 and 5 (total 10) and point = 4.2, the
	 * running sums are 2 then 5, so the second ration is chosen. Returns null when the list is
	 * empty.
	 */
	public synchronized Ration getRation() {
		double point = new Random().nextDouble() * totalWeight;
		double sum = 0.0;
		Ration ration = null;
		// If no running sum reaches the point, the loop ends on the last ration, which is
		// returned.
		Iterator it = rationsList.iterator();

		while ( it.hasNext() ) {
			ration = (Ration) it.next();
			sum += ration.weight;
			if ( sum >= point ) {
				break;
			}
		}

		return ration;
	}

	/**
	 * Hands out each sorted ration once, in order; after the last, every call falls back to a
	 * weighted pick.
	 */
	public synchronized Ration getRollover() {
		if ( rollovers == null ) {
			return null;
		}
		if ( rollovers.hasNext() ) {
			return (Ration) rollovers.next();
		}
		return getRation();
	}

	/**
	 * Drains the remaining rollover_pri iterator and returns the ration with the smallest priority
	 * value; ties keep the first, and a priority of 100000000 or more is never chosen.
	 */
	public Ration getRollover_pri() {
		if ( rollover_pri == null ) {
			return null;
		}
		Ration nextRation = null;
		int nextPri = 100000000;
		while ( rollover_pri.hasNext() ) {

			Ration tempRation = (Ration) rollover_pri.next();

			if ( tempRation.priority < nextPri ) {
				nextRation = tempRation;
				nextPri = tempRation.priority;
			}
		}

		return nextRation;
	}

	/**
	 * Null before any parse and when the rations weigh nothing in total, as with an empty
	 * "rations" array; InitRunnable retries on that null.
	 */
	public synchronized Extra getExtra() {
		if( totalWeight <= 0 )
		{
			return null;
		}
		return this.extra;
	}


	/**
	 * A "china_cfg" or "foreign_cfg" object, chosen by bLocationForeign, takes precedence; without
	 * it the top-level object is parsed, and text that is not a JSON object leaves the previous
	 * config in place.
	 */
	public void parseConfigurationOnOrOff( String jsonConfig ) {


		try {
			JSONObject object = new JSONObject( jsonConfig );

			JSONObject initconfig = null;

			if ( !bLocationForeign ) {
				initconfig = object.optJSONObject( "china_cfg" );
			}else {
				initconfig = object.optJSONObject( "foreign_cfg" );
			}

			if ( initconfig == null ) {

				parseJson( object );
			}else {

				parseJson( initconfig );
			}

		}
		catch ( JSONException e ) {
			e.printStackTrace(); 
		}
	}

/**
 * Replaces the list contents in place with the single ration; totalWeight is not recomputed.
 */
public void setTestRationsList( Ration testRation )
	{
		rationsList.clear();
		rationsList.add( testRation );
	}

	public synchronized void resetRollover() {
		rollovers = rationsList.iterator();
	}	

}
