package com.lordevex.listen.controller.mine;

import java.util.Calendar;
import java.util.Locale;

import net.simonvt.widget.DatePicker;

class DateSetListener implements net.simonvt.a.b {
	final BabyInfoFragment owner;

	DateSetListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void a(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		owner.showBirthday(calendar);
	}
}
