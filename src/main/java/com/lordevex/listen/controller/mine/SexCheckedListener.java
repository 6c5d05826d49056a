/*
 * Writes the checked radio button into the fragment's babyInfo as sex 0 for male and 1 for female,
 * the codes initEditView uses to check them; other ids leave it unchanged.
 */
package com.lordevex.listen.controller.mine;

import android.widget.RadioGroup;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.R;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final BabyInfoFragment owner;

	SexCheckedListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		ApiDebug.Log(getClass(), "checked" + checkedId);
		switch (checkedId) {
		case R.id.edit_baby_sex_man_radio_button:
			owner.babyInfo.setSex(0);
			break;
		case R.id.edit_baby_sex_woman_radio_button:
			owner.babyInfo.setSex(1);
			break;
		}
	}
}
