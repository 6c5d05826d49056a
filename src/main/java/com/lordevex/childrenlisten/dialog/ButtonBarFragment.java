/*
 * Shows a title-less dialog whose content is a layout id passed to newInstance, or the download
 * button bar layout when none was given. Clicks on four known button ids all go to one shared
 * listener. The layout id is kept in the fragment arguments, so it is restored with the fragment.
 * The listener is only a plain field, so it must be set before onActivityCreated runs.
 */
package com.lordevex.childrenlisten.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.lordevex.childrenlisten.R;

public class ButtonBarFragment extends DialogFragment
{

    /**
     * One listener serves all four buttons, so it has to tell them apart by the clicked view's id.
     */
    public View.OnClickListener clickListener;
    
    public static ButtonBarFragment newInstance(int layout)
    {
        ButtonBarFragment fragment = new ButtonBarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout", layout);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * 设置按钮监听器
     */
    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView already holds the inflated layout that the ids are
        // looked up in.
        AQuery aq = new AQuery(getView());
        aq.id(R.id.download_audio_info_confirm_btn).clicked(clickListener);
        aq.id(R.id.download_audio_info_cancel_btn).clicked(clickListener);
        aq.id(R.id.subscribe).clicked(clickListener);
        aq.id(R.id.next).clicked(clickListener);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is built in onCreateDialog, which is why it sits in
        // onCreate; STYLE_NO_TITLE drops the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        // -1 means no layout was given: it covers missing arguments and a missing key, and an
        // explicit -1 passed to newInstance falls back the same way.
        int layout = -1;
        if (bundle != null)
        {
            layout = bundle.getInt("layout", -1);
        }
        if (layout != -1)
        {
            return inflater.inflate(layout, container, false);
        }
        return inflater.inflate(R.layout.download_audio_info_buttonbar, container, false);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }
    
}
