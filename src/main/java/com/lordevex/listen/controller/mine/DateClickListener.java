/*
 * Opens the birthday picker when the birthday text is tapped, giving it the fragment's date
 * listener so the chosen date returns through showBirthday; clicks with other view ids do nothing.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.dialog.BabyBirthdayDialog;

class DateClickListener implements View.OnClickListener {
	final BabyInfoFragment owner;

	DateClickListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_baby_birthday_textview:
			BabyBirthdayDialog birthdayDialog = new BabyBirthdayDialog();
			birthdayDialog.setDateSetListener(owner.dateSetListener);
			birthdayDialog.show(owner.getFragmentManager(), "date");
			break;
		}

	}
}
