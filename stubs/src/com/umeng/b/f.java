package com.umeng.b;

/**
 * Stand-in for the Umeng update SDK's UpdateResponse (obfuscated com.umeng.b.f): the latest
 * version and its notes.
 */
public class f {
	public String version;
	public String updateLog;
}
