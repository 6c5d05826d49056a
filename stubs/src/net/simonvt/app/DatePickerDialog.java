package net.simonvt.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.simonvt.widget.DatePicker;

/**
 * Stand-in for the SimonVT android-datepicker backport's DatePickerDialog (net.simonvt.app), built
 * in code: a date picker starting at the given date; its set button hands the picked date
 * (month zero-based) to the OnDateSetListener.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private final DatePicker picker;
	private final OnDateSetListener listener;

	public DatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
		super(context);
		this.listener = listener;
		picker = new DatePicker(context);
		picker.init(year, month, day, null);
		setView(picker);
		setButton(BUTTON_POSITIVE, "设置", this);
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			picker.clearFocus();
			listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		}
	}

	public interface OnDateSetListener {
		void onDateSet(DatePicker view, int year, int month, int day);
	}
}
