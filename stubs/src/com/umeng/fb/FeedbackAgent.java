package com.umeng.fb;

import android.content.Context;

/**
 * Stand-in for the Umeng feedback SDK's FeedbackAgent (also seen obfuscated as com.umeng.fb.c_2).
 * The feedback service is not reachable here: c() (sync) and f() (startFeedbackActivity) do
 * nothing.
 */
public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void c() {
	}

	public void f() {
	}
}
