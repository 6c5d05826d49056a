package com.vallavo.group.model;

import android.util.SparseArray;

import java.util.List;

/**
 * Stand-in for the grouped-rows library's GroupData (com.vallavo.group.model): the rows, each a
 * map of view id to text, and the row layout.
 */
public class GroupData {
	public final List<SparseArray<CharSequence>> rows;
	public final int layout;

	public GroupData(List rows, int layout) {
		this.rows = rows;
		this.layout = layout;
	}
}
