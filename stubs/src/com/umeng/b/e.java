package com.umeng.b;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateListener (obfuscated com.umeng.b.e):
 * a(status, response) = onUpdateReturned, status 0 = update found, 1 = no update.
 */
public interface e {
	void a(int updateStatus, f updateInfo);
}
