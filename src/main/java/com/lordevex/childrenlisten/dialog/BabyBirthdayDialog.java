/*
 * Shows a date picker from the net.simonvt.app library, titled for setting the baby's birthday and
 * opening on the same calendar day ten years back; the chosen date reaches the caller only through
 * the listener registered beforehand.
 */
package com.lordevex.childrenlisten.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class BabyBirthdayDialog extends DialogFragment
{
    // 初始日期的年月日
    private int year;
    private int month;
    private int day;
    /**
     * Read only when onCreateDialog builds the picker, so setDateSetListener has to be called
     * before the fragment is shown.
     */
    private net.simonvt.app.DatePickerDialog.OnDateSetListener dateSetListener;
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // 初始化为10年前的今天
        final Calendar cal = Calendar.getInstance(Locale.CHINA);
        // Calendar.add clamps the day of month, so starting on a leap day lands on the last day of
        // February in the target year.
        cal.add(Calendar.YEAR, -10);
        
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is handed to the picker unchanged.
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        
        // 将计算的具体时间填入日期选择对话框中
        net.simonvt.app.DatePickerDialog dialog = new net.simonvt.app.DatePickerDialog(getActivity(),
                dateSetListener, year, month, day);
        dialog.setTitle("设置宝宝生日");
        return dialog;
    }
    
    public void setDateSetListener(net.simonvt.app.DatePickerDialog.OnDateSetListener dateSetListener) {
		this.dateSetListener = dateSetListener;
	}
    
}
