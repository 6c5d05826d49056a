/*
 * Holds an ad application's app id, a system value and a test-mode flag; the constructor sets the
 * system value to 1.
 */
package com.galribex.interstitial.ad;

public class ApplyAdBean {

	private String appId = null;
	private int system;
	private int isTestMode = 0; //0 - not test
								//1 - test
	
	public ApplyAdBean() {
		setSystem(1);
	}

	public String getAppId() {
		return appId;
	}

	public int getSystem() {
		return system;
	}

	public int getTestMode() {
		return isTestMode;
	}
	
	public void setAppId(String appId) {
		// The argument is copied, so passing null throws NullPointerException.
		this.appId = new String(appId);
	}

	public void setSystem(int system) {
		this.system = system;
	}

	public void setTestMode(int mode) {
		this.isTestMode = mode;
	}
	
}
