/*
 * Asks the user to confirm a deletion in an alert that shows a caller-given title and a fixed
 * question. Both OK and Cancel report to one DialogInterface listener. The title is stored in the
 * arguments and copied to a field in onCreate, which the framework calls before onCreateDialog
 * reads it.
 */
package com.lordevex.childrenlisten.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ConfirmDeleteDialog extends DialogFragment
{
    
    DialogInterface.OnClickListener clickListener;
    
    String title;
    
    public static ConfirmDeleteDialog newInstance(String title,
            DialogInterface.OnClickListener clickListener)
    {
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
        dialog.setClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Both buttons share clickListener, which tells them apart by the which value,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        return new AlertDialog.Builder(getActivity())
        .setTitle(title)
        .setMessage("是否删除?")
        .setPositiveButton(android.R.string.ok, clickListener)
        .setNegativeButton(android.R.string.cancel, clickListener).create();
    }
    
    public void setClickListener(DialogInterface.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        title = getArguments().getString("title");
    }
    
}
