package com.garlefen.common.mm.iap;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time for the IAP calls.
 */
public class ProgressDialogFactory {

	private static ProgressDialog dialog;

	public static void showProgressDialog(Context context, String message) {
		dismissProgressDialog();
		dialog = ProgressDialog.show(context, null, message);
	}

	public static void dismissProgressDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
