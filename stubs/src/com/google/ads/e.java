package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's AdRequest.ErrorCode (obfuscated com.google.ads.e):
 * a = INVALID_REQUEST.
 */
public enum e {
	a
}
