/*
 * Serves the fragment's imageResIds array to the gallery, one ImageView per image. The array is
 * read on every call, and a view the gallery hands back is reused.
 */
package com.lordevex.listen.view.home.sub.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * BestFragment's gallery while offline: the bundled images imageResIds.
 */
class OfflineGalleryAdapter extends BaseAdapter {
	final BestFragment fragment;

	OfflineGalleryAdapter(BestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return fragment.imageResIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused view is cast to ImageView, which holds because this adapter is the one that
		// creates them.
		ImageView image = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
		image.setImageResource(fragment.imageResIds[position]);
		return image;
	}
}
