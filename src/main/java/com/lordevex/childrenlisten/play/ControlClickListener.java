package com.lordevex.childrenlisten.play;

import android.view.View;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.dialog.ButtonBarFragment;
import com.lordevex.listen.view.subscribe.SubscribeActivity;

//订阅/下一首按钮点击事件监听
class ControlClickListener implements View.OnClickListener {
	final PlayActivity activity;
	private final ButtonBarFragment buttonBar;

	ControlClickListener(PlayActivity activity, ButtonBarFragment buttonBar) {
		this.activity = activity;
		this.buttonBar = buttonBar;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.subscribe:
			SubscribeActivity.start(activity);
			break;
		// The button bar is closed first, then the activity advances; ids other than subscribe and
		// next are ignored.
		case R.id.next:
			buttonBar.dismiss();
			activity.next();

			break;
		default:
			break;
		}
	}

}
