/*
 * Opens ZhuceActivity through startNewTask from DinggouActivity, which stays open unless the intro
 * opened it.
 */
package com.lordevex.listen.view.home;

import android.view.View;

import com.lordevex.listen.view.login.ZhuceActivity;

class DinggouRegisterListener implements View.OnClickListener {
	final DinggouActivity activity;

	DinggouRegisterListener(DinggouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (DinggouActivity.fromActionActivity) {
			ZhuceActivity.startNewTask(activity);
			activity.finish();// 返回上一个activity
		} else {

			ZhuceActivity.startNewTask(activity);
		}
	}
}
