/*
 * Base class for the per-network adapters, and the static entry point that picks, builds and runs
 * one for a Ration. handle looks up the class registered for the ration's type and creates it
 * through a public no-argument constructor. It then calls setParamters and initAdapter, stores the
 * result in the shared static field and calls handleAd. If no adapter results, it calls
 * rotateThreadedPri on the manager. The stored adapter is the one that onClickAd and recyle act
 * on. Subclasses may call startTimer, which runs requestTimeOut after 20 seconds unless
 * shoutdownTimer cancels it first.
 */
package com.galribex.interstitial.adapters;

import android.util.Log;

import com.galribex.interstitial.AdInstlAdRegistry;
import com.galribex.interstitial.AdInstlManager;
import com.galribex.interstitial.AdInstlTargeting;
import com.galribex.interstitial.AdInstlTargeting.RunMode;
import com.galribex.interstitial.obj.Ration;
import com.galribex.interstitial.util.AdInstlUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AdInstlAdapter {
	
	private Timer reqTimeListenerTimer;
	protected WeakReference adInstlMgr;//Management that call this class
	protected Ration ration;
	/**
	 * Holds only the adapter from the latest handle call. Each call replaces it, and recyle clears
	 * it.
	 */
	static AdInstlAdapter adapter;
	
	
	public AdInstlAdapter() {
		
	}
	public AdInstlAdapter(AdInstlManager adInstlManager, Ration ration) {
		setParamters(adInstlManager, ration);// 根据传入的不同渠道参数，比如Appid和key等，设置Ration实例
	}	
	
	
	public  void setParamters(AdInstlManager adInstlManager, Ration ration) {
		// Only a weak reference to the manager is kept, so get() on it can return null once the
		// manager is collected.
		adInstlMgr = new WeakReference(adInstlManager);
		this.ration = ration;
	}
	
	private static AdInstlAdapter getAdapter(AdInstlManager adInstlManager, Ration ration) {
		Class adapterClass = AdInstlAdRegistry.getInstance().adapterClassForAdType(ration.type);// 通过渠道ID获取反馈类信息
		if(adapterClass != null) {
			return getNetworkAdapter(adapterClass, adInstlManager, ration);
		} else {
			return AdInstlAdapter.unknownAdNetwork(adInstlManager, ration);
		}
	}
	
	private static AdInstlAdapter getNetworkAdapter(Class adapterClass, AdInstlManager adInstlManager, Ration ration) {
		AdInstlAdapter adInstlAdapter = null;
		try {
			// Registered classes need a public no-argument constructor. Manager and ration are
			// supplied afterwards rather than through the constructor.
			Constructor constructor = adapterClass.getConstructor(new Class[0]);
			adInstlAdapter = (AdInstlAdapter) constructor.newInstance(new Object[0]);
			adInstlAdapter.setParamters(adInstlManager, ration);
			// initAdapter runs after setParamters, so it can already read ration and the weak
			// manager reference.
			adInstlAdapter.initAdapter(adInstlManager, ration);
	        return adInstlAdapter;      
		} catch (SecurityException e) {
			e.printStackTrace();
	    } catch (NoSuchMethodException e) {
			e.printStackTrace();
	    } catch (InvocationTargetException e) {
			e.printStackTrace();
	    } catch (IllegalAccessException e) {
			e.printStackTrace();
	    } catch (InstantiationException e) {
			e.printStackTrace();
	    }
		// Any caught reflection failure is printed and null is returned. handle then falls back to
		// calling rotateThreadedPri.
		return adInstlAdapter;
	}	
	
	private static AdInstlAdapter unknownAdNetwork(AdInstlManager adInstlManager, Ration ration) {
		Log.e(AdInstlUtil.Instl, "Unsupported ration type: " + ration.type);
		return null;
	}
	
	/**
	 * 根据adInstlManager和Ration来封装对应渠道的Adapter
	 * @param adInstlManager
	 * @param ration
	 */
	public static void handle(AdInstlManager adInstlManager, Ration ration) {
		adapter = getAdapter(adInstlManager, ration);
		if (adapter != null) {
			if(AdInstlTargeting.getRunMode() == RunMode.TEST)
				AdInstlUtil.logDebug("Valid adapter, calling handle()");
			adapter.handleAd();
		} else {
			// With no usable adapter, the next network by priority is tried a second later.
			adInstlManager.rotateThreadedPri();
		}
	}
	
	public abstract void initAdapter(AdInstlManager adInstlManager, Ration ration);
	
	public abstract void handleAd();
	
	public void click() {	
		
	}
	
	/**
	 * With no stored adapter, the checked Exception created here reaches the caller as is,
	 * although no throws is declared. Any throwable from click escapes the same way.
	 */
	public static void onClickAd() {
		try {
			if (adapter != null) {
				adapter.click();
			} else {
				throw new Exception("On Click failed");
			}
		}
		catch (Throwable e) {
			throw AdInstlAdapter.<RuntimeException>rethrow(e);
		}
	}
	
	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original object is thrown unchanged. The
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
	
	public void requestTimeOut() {
		
	}
	
	public void shoutdownTimer() {
		if(reqTimeListenerTimer != null) {
			reqTimeListenerTimer.cancel();
			reqTimeListenerTimer = null;
		}
	}
	
	public void startTimer() {
		// Cancelling the pending timer first keeps at most one timeout scheduled per adapter.
		if (reqTimeListenerTimer != null) {
			reqTimeListenerTimer.cancel();
			reqTimeListenerTimer = null;
		}
		
		reqTimeListenerTimer = new Timer();
		// requestTimeOut runs on the Timer's own background thread after 20000 ms, not on the
		// caller's thread.
		reqTimeListenerTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					requestTimeOut();
				}
			}, 20000L);
	}
	
	public abstract void clear();
	
	public static void recyle() {
		// Calls clear on the stored adapter and drops it, so a later onClickAd throws.
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
	}
}
