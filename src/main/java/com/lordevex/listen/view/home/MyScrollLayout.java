/*
 * Lays the children side by side, each as wide as the layout, and moves between them by scrolling
 * the layout itself. While dragging, the content follows the finger. On release, the target page
 * is chosen by how far the finger travelled, and a Scroller animates there, driven frame by frame
 * by computeScroll. currentPage is the shared state: onLayout restores it after a resize, and
 * snapToPage updates it before telling the listener.
 */
package com.lordevex.listen.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager of the intro: each child is one full-size page. A swipe snaps to the next or
 * previous page and reports the page to the PageChangeListener.
 */
public class MyScrollLayout extends ViewGroup {
	private Scroller scroller;
	private PageChangeListener pageChangeListener;
	private int currentPage;
	private float downX;
	private float lastX;

	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		pageChangeListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child is measured with the parent's own specs, so it comes out as large as the
			// layout.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Keeps the current page in view after a size change.
		scrollTo(currentPage * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
		}
		// Only a move more than 10 px from the down point is taken from the children, so taps and
		// small moves still reach them.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The content follows the finger: moving left by 30 px scrolls right by 30.
			scrollBy((int) (lastX - ev.getX()), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int page = currentPage;
			// A drag longer than a quarter of the width turns the page, e.g. more than 200 px at a
			// width of 800. Shorter drags spring back.
			if (downX - ev.getX() > getWidth() / 4) {
				page++;
			} else if (ev.getX() - downX > getWidth() / 4) {
				page--;
			}
			// Clamped, so a swipe past the first or last page stays on it.
			snapToPage(Math.max(0, Math.min(page, getChildCount() - 1)));
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		int dx = page * getWidth() - getScrollX();
		// The duration in ms equals the distance, so a 300 px snap takes 300 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
		// The listener hears only of real page changes, not of a spring back.
		if (page != currentPage) {
			currentPage = page;
			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(page);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
