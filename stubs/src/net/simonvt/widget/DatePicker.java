package net.simonvt.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the SimonVT android-datepicker backport's DatePicker (net.simonvt.widget): the
 * platform DatePicker under the library's name.
 */
public class DatePicker extends android.widget.DatePicker {

	public DatePicker(Context context) {
		super(context);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
