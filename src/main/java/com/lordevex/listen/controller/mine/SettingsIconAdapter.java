/*
 * Adapter for a fixed row of three setting icons, inflating icon_row for each and setting the
 * drawable as the image background. Only the icon at position 2 receives the click listener passed
 * to the constructor; the other two get no listener from this adapter.
 */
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
    /**
     * The array order fixes the positions: getCount returns its length, 3, and index 2 is the icon
     * that receives the listener.
     */
    private static final int icons[] = { R.drawable.ic_mine_timer,
            R.drawable.ic_mine_sleep, R.drawable.ic_mine_about };

    private View.OnClickListener clickListener;

    /**
     * 构建一个设置图标适配器
     */
    public SettingsIconAdapter(Context context,
            View.OnClickListener listener) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clickListener = listener;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data, so the position itself serves as the item and as the id.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its background is set again for the current
        // position.
        if (convertView == null)
            convertView = inflater
                    .inflate(R.layout.icon_row, null);
        ((ImageView) convertView.findViewById(R.id.pic)).setBackgroundResource(icons[position]);
        if (position == 2)
            ((ImageView) convertView.findViewById(R.id.pic))
                    .setOnClickListener(clickListener);
        return convertView;
    }
}
