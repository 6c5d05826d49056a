/*
 * Wires DinggouActivity's register button when the delayed message with what 0 arrives; other
 * message codes are ignored.
 */
package com.lordevex.listen.view.home;

import android.os.Handler;
import android.os.Message;

class DinggouDelayHandler extends Handler {
	final DinggouActivity activity;

	DinggouDelayHandler(DinggouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.bindRegisterButton();
			break;
		}
	}

}
