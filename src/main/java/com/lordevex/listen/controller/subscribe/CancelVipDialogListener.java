/*
 * Handles the confirmation dialog's buttons: positive sends the unsubscribe request through the
 * fragment two owner links up, negative dismisses the stored dialog, and any other button value is
 * ignored.
 */
package com.lordevex.listen.controller.subscribe;

import android.content.DialogInterface;

class CancelVipDialogListener implements DialogInterface.OnClickListener {
    final CancelVipClickListener owner;

    CancelVipDialogListener(CancelVipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
            this.owner.owner.cancelVip();
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            this.owner.owner.dialog.dismiss();
            break;
        }
    }
}
