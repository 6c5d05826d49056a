package net.youmi.android.spot;

/**
 * Stand-in for the YouMi SDK's SpotDialogListener: told whether a spot ad was shown.
 */
public interface SpotDialogListener {
	void onShowSuccess();

	void onShowFailed();
}
