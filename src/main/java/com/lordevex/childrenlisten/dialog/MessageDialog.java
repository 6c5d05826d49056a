/*
 * Shows an alert with a caller-given title and message, plus OK and Cancel buttons that both
 * report to one listener. Title and message live in the fragment arguments and are restored with
 * the fragment. The listener is only a field set by newInstance or setClickListener.
 */
package com.lordevex.childrenlisten.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class MessageDialog extends DialogFragment
{
    
    public DialogInterface.OnClickListener clickListener;
    
    public static MessageDialog newInstance(String title, String message,
            DialogInterface.OnClickListener clickListener)
    {
        MessageDialog dialog = new MessageDialog();
        dialog.setClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        return dialog;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Arguments are read without a null check, so the fragment must be made through
        // newInstance.
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        return new AlertDialog.Builder(getActivity()).setIcon(null)
                .setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, clickListener)
                .setNegativeButton(android.R.string.cancel, clickListener).create();
    }
    
    public void setClickListener(DialogInterface.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
    
}
