package com.galribex.interstitial;

import com.galribex.interstitial.adapters.AdChinaAdapter;
import com.galribex.interstitial.adapters.AdMobAdapter;
import com.galribex.interstitial.adapters.AderAdapter;
import com.galribex.interstitial.adapters.AdwoAdapter;
import com.galribex.interstitial.adapters.DomobAdapter;
import com.galribex.interstitial.adapters.InMobiAdapter;
import com.galribex.interstitial.adapters.MobiSageAdapter;
import com.galribex.interstitial.adapters.PunchBoxAdapter;
import com.galribex.interstitial.adapters.SmartMadAdapter;
import com.galribex.interstitial.adapters.WapsAdapter;
import com.galribex.interstitial.adapters.YijifenAdapter;
import com.galribex.interstitial.adapters.YouMiAdapter;

import java.util.HashMap;

/**
 * Keeps one map from ad type to adapter class, shared by the whole process, and fills it once when
 * the instance is first created.
 */
public class AdInstlAdRegistry {

	/*
	 * 
	 * used to register and retrieve adapter classes by ad type
	 */

	private static AdInstlAdRegistry mInstance = null;
	// keys to adapter classes
	private HashMap mAdapterMap = null;


	private AdInstlAdRegistry() {
		// use specific constructor to enforce singleton behavior
		mAdapterMap = new HashMap();
	}

	/**
	 * return the shared instance, creating it and loading the adapters on first use
	 * 
	 * @return AdInstlAdRegistry
	 */
	public static AdInstlAdRegistry getInstance() {
		if (mInstance == null) {
			mInstance = new AdInstlAdRegistry();
			// Adapters are loaded once, right after creation. Later calls return the same instance
			// and map unchanged.
			mInstance.loadAdapters();
		}
		return mInstance;
	}

	/**
	 * Each adapter gets its own try block. An Error from one, such as NoClassDefFoundError when
	 * its classes are absent, leaves only that ad type unregistered while the rest still load.
	 */
	private void loadAdapters() {
		try {
			AdChinaAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			AdwoAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			DomobAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			InMobiAdapter.load( this );
		}
		catch ( Error e ) {}


		try {
			SmartMadAdapter.load( this );
		}
		catch ( Error e ) {}


		try {
			YijifenAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			AdMobAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			MobiSageAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			AderAdapter.load( this );
		}
		catch ( Error e ) {}
		
		try {
			PunchBoxAdapter.load( this );
		}
		catch ( Error e ) {}
		
		try {
			YouMiAdapter.load( this );
		}
		catch ( Error e ) {}

		try {
			WapsAdapter.load( this );
		}
		catch ( Error e ) {}
		
	}

	/**
	 * Attempt to retrieve a Class value for a key adtype.
	 * 
	 * @param adType
	 * @return Class
	 */
	public Class adapterClassForAdType( int adType ) {
		// adType is autoboxed to Integer; returns null when no adapter registered that type.
		return (Class) mAdapterMap.get( adType );
	}

	/**
	 * Register the specified adapter class
	 * 
	 * @param adType
	 * @param adapterClass
	 */
	public void registerClass( int adType, Class adapterClass ) {
		// Registering the same adType again replaces the earlier class.
		mAdapterMap.put( adType, adapterClass );
	}




}
