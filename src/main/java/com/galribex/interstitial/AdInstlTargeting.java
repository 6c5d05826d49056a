package com.galribex.interstitial;

/**
 * Process-wide options of the library: run mode, config update mode and the preferred ad size.
 */
public class AdInstlTargeting {

	public enum RunMode { NORMAL, TEST }

	public enum UpdateMode { DEFAULT, EVERYTIME }

	private static RunMode runMode = RunMode.NORMAL;
	private static UpdateMode updateMode = UpdateMode.DEFAULT;
	private static int adWidth;
	private static int adHeight;

	public static RunMode getRunMode() {
		return runMode;
	}

	public static UpdateMode getUpdateMode() {
		return updateMode;
	}

	public static int getAdWidth() {
		return adWidth;
	}

	public static void setAdWidthHeight(int width, int height) {
		adWidth = width;
		adHeight = height;
	}
}
