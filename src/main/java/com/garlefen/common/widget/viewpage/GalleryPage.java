package com.garlefen.common.widget.viewpage;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that leaves the touches on the child with id childId (e.g. a gallery) to that child.
 */
public class GalleryPage extends ViewPager {

	private int childId;

	public GalleryPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChildId(int childId) {
		this.childId = childId;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		View child = childId != 0 ? findViewById(childId) : null;
		if (child != null) {
			Rect rect = new Rect();
			if (child.getGlobalVisibleRect(rect)
					&& rect.contains((int) event.getRawX(), (int) event.getRawY())) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(event);
	}
}
