/*
 * Builds a calendar from the picked date and hands it to showBirthday, which stores and shows it.
 */
package com.lordevex.listen.controller.mine;

import java.util.Calendar;
import java.util.Locale;

import net.simonvt.app.DatePickerDialog;
import net.simonvt.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final BabyInfoFragment owner;

	DateSetListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// The calendar starts at the current moment, so the time of day is kept, and the month is
		// passed through as zero-based.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		owner.showBirthday(calendar);
	}
}
