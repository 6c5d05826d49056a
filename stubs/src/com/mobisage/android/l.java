package com.mobisage.android;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the MobiSage SDK's ad view base (obfuscated com.mobisage.android.l): a(n) =
 * setMobiSageAdViewListener.
 */
public class l extends LinearLayout {
	protected n listener;

	public l(Context context) {
		super(context);
	}

	public void a(n listener) {
		this.listener = listener;
	}
}
