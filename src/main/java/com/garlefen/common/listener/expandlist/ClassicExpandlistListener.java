/*
 * Makes an ExpandableListView act as an accordion. Expanding one group collapses every other
 * group. Clicking a group that is already expanded is consumed, so that group stays open. Child
 * clicks are not consumed. onGroupExpand works on the list passed to the constructor, not on the
 * list that raised the event.
 */
package com.garlefen.common.listener.expandlist;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;

/**
 * ExpandableListView常规的监听类
 */
public class ClassicExpandlistListener implements OnChildClickListener,
		OnGroupClickListener, OnGroupCollapseListener, OnGroupExpandListener {

	private ExpandableListView mExpandableListView;

	public ClassicExpandlistListener(ExpandableListView expandableListView) {
		this.mExpandableListView = expandableListView;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true marks the click as handled, so the default toggle does not collapse the
		// open group. A closed group returns false and expands as usual.
		if (parent.isGroupExpanded(groupPosition)) {
			return true;
		}
		return false;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {

	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// For example, with five groups and group 2 expanded, collapseGroup runs for groups 0, 1,
		// 3 and 4. On a group that is already closed, it changes nothing.
		for (int i = 0; i < mExpandableListView.getExpandableListAdapter()
				.getGroupCount(); i++) {
			if (groupPosition != i) {
				mExpandableListView.collapseGroup(i);
			}
		}
	}

}
