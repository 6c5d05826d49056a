/*
 * Asks for confirmation before unsubscribing: each tap builds a MessageDialog wired to
 * CancelVipDialogListener and shows it.
 */
package com.lordevex.listen.controller.subscribe;

import android.view.View;

import com.lordevex.childrenlisten.dialog.MessageDialog;

class CancelVipClickListener implements View.OnClickListener {
    final CancelVipFragment owner;

    CancelVipClickListener(CancelVipFragment owner) {
        this.owner = owner;
    }

    /**
     * 取消点击事件，退订
     * 
     * @param view
     *            视图事件
     */
    @Override
    public void onClick(View view) {
        CancelVipDialogListener listener = new CancelVipDialogListener(this);
        // The dialog is stored on the fragment so that the dialog listener can dismiss it when the
        // negative button is pressed.
        this.owner.dialog = MessageDialog.newInstance("确认退订?", null, listener);
        this.owner.dialog.show(this.owner.getFragmentManager(), null);
    }
}
