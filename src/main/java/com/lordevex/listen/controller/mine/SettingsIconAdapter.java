package com.lordevex.listen.controller.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lordevex.childrenlisten.R;

/**
 * 设置图标适配器
 * 
 */
public class SettingsIconAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private static final int icons[] = { R.drawable.ic_mine_timer,
            R.drawable.ic_mine_sleep, R.drawable.ic_mine_about };

    private View.OnClickListener clickListener;

    /**
     * 构建一个设置图标适配器
     */
    public SettingsIconAdapter(Context context,
            View.OnClickListener onclicklistener) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clickListener = onclicklistener;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public android.view.View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null)
            view = inflater
                    .inflate(R.layout.icon_row, null);
        ((ImageView) view.findViewById(R.id.pic)).setBackgroundResource(icons[i]);
        if (i == 2)
            ((ImageView) view.findViewById(R.id.pic))
                    .setOnClickListener(clickListener);
        return view;
    }
}
