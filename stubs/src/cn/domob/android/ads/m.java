package cn.domob.android.ads;

/**
 * Stand-in for the Domob SDK's DomobAdManager.ErrorCode (obfuscated cn.domob.android.ads.m):
 * a = invalid request.
 */
public enum m {
	a
}
