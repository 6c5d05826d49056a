package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's AdRequest (obfuscated com.google.ads.d): a = TEST_EMULATOR,
 * a(String) = addTestDevice. The stand-in serves no real ads, so test devices change nothing.
 */
public class d {
	public static final String a = "TEST_EMULATOR";

	public void a(String testDevice) {
	}
}
