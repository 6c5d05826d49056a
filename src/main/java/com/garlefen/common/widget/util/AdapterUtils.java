package com.garlefen.common.widget.util;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.WrapperListAdapter;

public class AdapterUtils {

	/**
	 * The view's own adapter, without the wrapper a list adds for its header and footer views.
	 */
	public static Adapter getCurrentAdapter(AdapterView<?> view) {
		Adapter adapter = view.getAdapter();
		if (adapter instanceof WrapperListAdapter) {
			return ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		return adapter;
	}
}
