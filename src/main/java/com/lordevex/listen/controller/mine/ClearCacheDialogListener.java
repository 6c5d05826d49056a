/*
 * Handles the clear-cache confirmation: cancel dismisses the dialog, and confirm empties the cache
 * directory and then recomputes the size shown in the menu, reaching the fragment through the menu
 * listener's owner.
 */
package com.lordevex.listen.controller.mine;

import android.content.DialogInterface;

import com.garlefen.common.api.util.cache.ApiCacheOptions;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {
	final MineMenuClickListener owner;

	ClearCacheDialogListener(MineMenuClickListener mineMenuClickListener) {
		owner = mineMenuClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			ApiCacheOptions.clearCacheDir(owner.owner.context);
			owner.owner.refreshCacheInfo();
			break;
		}
	}
}
