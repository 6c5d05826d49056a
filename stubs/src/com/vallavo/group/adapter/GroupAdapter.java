package com.vallavo.group.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallavo.group.model.GroupData;

/**
 * Stand-in for the grouped-rows library's GroupAdapter (com.vallavo.group.adapter): one row per
 * GroupData entry, inflated from the data's layout, each text put into the view of its id.
 */
public class GroupAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final GroupData data;

	public GroupAdapter(Context context, GroupData data) {
		inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return data.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(data.layout, parent, false);
		}
		SparseArray<CharSequence> row = data.rows.get(position);
		for (int i = 0; i < row.size(); i++) {
			View field = view.findViewById(row.keyAt(i));
			if (field instanceof TextView) {
				((TextView) field).setText(row.valueAt(i));
			}
		}
		return view;
	}
}
