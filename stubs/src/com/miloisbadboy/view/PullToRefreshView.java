/*
 * Unlike the miloisbadboy view, whose header moves with the finger, nothing here moves during a
 * pull: a drag of more than 80 raw pixels at the top or end of the content only marks the pull,
 * and the header or footer line appears, with fixed text, once the finger lifts.
 */
package com.miloisbadboy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the miloisbadboy PullToRefreshView (com.miloisbadboy.view.PullToRefreshView), built
 * in code: a vertical LinearLayout around the layout's list or grid with a header line and a
 * footer line. Pulling the content down at its top starts a header refresh (listener b), pulling
 * it up at its end a footer refresh (listener a); a(String) (onHeaderRefreshComplete with the
 * last update text) and b() (onFooterRefreshComplete) end them.
 */
public class PullToRefreshView extends LinearLayout {
	private static final int PULL_DISTANCE = 80;

	private final TextView header;
	private final TextView footer;
	private b headerListener;
	private a footerListener;
	private boolean refreshing;
	private float downY;
	private int pull;
	private String lastUpdated = "";

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = line();
		footer = line();
		addView(header);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(footer);
	}

	private TextView line() {
		TextView line = new TextView(getContext());
		line.setGravity(Gravity.CENTER);
		line.setPadding(0, 20, 0, 20);
		line.setVisibility(GONE);
		return line;
	}

	/** setOnHeaderRefreshListener */
	public void a(b listener) {
		headerListener = listener;
	}

	/** setOnFooterRefreshListener */
	public void a(a listener) {
		footerListener = listener;
	}

	/** onHeaderRefreshComplete(lastUpdated) */
	public void a(String lastUpdated) {
		refreshing = false;
		header.setVisibility(GONE);
		this.lastUpdated = lastUpdated;
	}

	/** onFooterRefreshComplete */
	public void b() {
		refreshing = false;
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		track(ev);
		return pull != 0;
	}

	private void track(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
			pull = 0;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
			float delta = ev.getRawY() - downY;
			View content = content();
			if (delta > PULL_DISTANCE && atTop(content)) {
				pull = 1;
			} else if (delta < -PULL_DISTANCE && atEnd(content)) {
				pull = -1;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		track(ev);
		int action = ev.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pull != 0 && !refreshing) {
			refreshing = true;
			if (pull > 0) {
				header.setText("正在刷新...\n" + lastUpdated);
				header.setVisibility(VISIBLE);
				if (headerListener != null) {
					headerListener.b(this);
				}
			} else {
				footer.setText("正在加载...");
				footer.setVisibility(VISIBLE);
				if (footerListener != null) {
					footerListener.a(this);
				}
			}
			pull = 0;
		}
		return true;
	}

	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != header && child != footer) {
				return child;
			}
		}
		return null;
	}

	private static boolean atTop(View content) {
		if (content instanceof AdapterView) {
			AdapterView list = (AdapterView) content;
			return list.getChildCount() == 0 || list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		return content == null || content.getScrollY() == 0;
	}

	private static boolean atEnd(View content) {
		if (content instanceof AdapterView) {
			AdapterView list = (AdapterView) content;
			return list.getChildCount() == 0 || list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		return content == null;
	}
}
