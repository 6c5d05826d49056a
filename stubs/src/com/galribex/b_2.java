package com.galribex;

/**
 * Stand-in for the banner ad view's listener (obfuscated com.galribex.b_2): b() is told when the
 * banner is shown; a() is its other callback, which the stand-in banner never calls.
 */
public interface b_2 {
	void a();

	void b();
}
