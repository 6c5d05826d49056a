/*
 * Bundles an item list, its row layout, a from/to field mapping and an AQuery instance into one
 * Serializable value with read-only getters.
 */
package com.garlefen.common.api.test.console;

import com.androidquery.AQuery;

import java.io.Serializable;

import org.json.JSONArray;

public class ApiAdapterOptions implements Serializable{
	
	private static final long serialVersionUID = 3428114060723485540L;
	private JSONArray mItemData;
	private int mItemLayout;
	private String[] mFrom;
	private int[] mTo; 
	private AQuery mApiAuery;
	
	/**
	 * Stores each argument as given, without copying, so later changes to the arrays or JSONArray
	 * show through the getters.
	 */
	public ApiAdapterOptions(JSONArray mItemData, int mItemLayout,
			String[] mFrom, int[] mTo, AQuery mApiAuery) {
		this.mItemData = mItemData;
		this.mItemLayout = mItemLayout;
		this.mFrom = mFrom;
		this.mTo = mTo;
		this.mApiAuery = mApiAuery;
	}

	public AQuery getmApiAuery() {
		return mApiAuery;
	}

	public String[] getmFrom() {
		return mFrom;
	}

	public JSONArray getmItemData() {
		return mItemData;
	}

	public int getmItemLayout() {
		return mItemLayout;
	}

	public int[] getmTo() {
		return mTo;
	}
	
}
