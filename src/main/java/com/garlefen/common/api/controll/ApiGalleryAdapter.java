/*
 * Backs a list or gallery widget with a JSON array of image addresses. Each row inflates the item
 * layout, finds one image view by id and has AQuery load the string at that position into it,
 * using the options from setImageOptions when any were set.
 */
package com.garlefen.common.api.controll;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import org.json.JSONArray;
import org.json.JSONException;

public class ApiGalleryAdapter extends BaseAdapter {

	private JSONArray mArrayDataSet;

	private LayoutInflater mInflater;

	private int mItemLayout;

	private int mImage;

	/**
	 * Stays null until setImageOptions is called, and only rows drawn after that call use the
	 * options.
	 */
	private ImageOptions imageOptions = null;

	public ApiGalleryAdapter(Context ctx, JSONArray arrayDataSet,
			int itemLayout, int image, AQuery aquery) {
		mInflater = (LayoutInflater) ctx
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		mArrayDataSet = arrayDataSet;
		mItemLayout = itemLayout;
		mImage = image;
	}

	@Override
	public int getCount() {
		return mArrayDataSet.length();
	}

	@Override
	public Object getItem(int position) {
		try {
			// JSONArray.get throws when the index is out of range, so this returns null in that
			// case.
			return mArrayDataSet.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		if (rowView == null) {
			rowView = mInflater.inflate(mItemLayout, null);
		}
		AQuery itemViewQuery = new AQuery(rowView);
		// The image view is looked up on every call, because no holder is kept for recycled rows.
		ImageView image = (ImageView) rowView.findViewById(mImage);
		try {
			if (imageOptions != null) {
				// getString turns a non-string element into its text, so the address can come from
				// any JSON value.
				itemViewQuery.id(image).image(mArrayDataSet.getString(position),
						imageOptions);
			} else {
				itemViewQuery.id(image)
						.image(mArrayDataSet.getString(position));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rowView;
	}

	public void setImageOptions(ImageOptions imageOptions) {
		this.imageOptions = imageOptions;
	}

}
