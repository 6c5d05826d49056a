/*
 * Two static factories each obtain an instance from com.c.a.a for the given context and pass it a
 * string: either a fixed loading text or the caller's message.
 */
package com.lordevex.childrenlisten.dialog;

import android.content.Context;

public class ProgressDialogHelper
{
    
    public static com.c.a.a createLoadingDialog(final Context context)
    {
        com.c.a.a dialog = com.c.a.a.a(context);
        dialog.a("正在载入中...");
        return dialog;
    }
    
    public static com.c.a.a createDialog(final Context context,String message)
    {
        com.c.a.a dialog = com.c.a.a.a(context);
        dialog.a(message);
        return dialog;
    }
    
}
