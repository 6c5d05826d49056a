package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for the android-viewflow ViewFlow (org.taptwo.android.widget.ViewFlow), built in code:
 * shows one adapter view at a time, a horizontal swipe moves to the next or previous one, and the
 * CircleFlowIndicator follows the shown position.
 */
public class ViewFlow extends FrameLayout {
	private static final int SWIPE_DISTANCE = 80;

	private Adapter adapter;
	private int position;
	private CircleFlowIndicator indicator;
	private float downX;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		this.adapter = adapter;
		setSelection(initialPosition);
	}

	/** Shows the view at position, kept within the adapter's range. */
	public void setSelection(int position) {
		if (adapter == null) {
			return;
		}
		this.position = Math.max(0, Math.min(adapter.getCount() - 1, position));
		removeAllViews();
		if (adapter.getCount() > 0) {
			addView(adapter.getView(this.position, null, this));
		}
		if (indicator != null) {
			indicator.show(adapter.getCount(), this.position);
		}
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		if (adapter != null) {
			indicator.show(adapter.getCount(), position);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getRawX();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawX() - downX) > SWIPE_DISTANCE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getRawX();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float delta = ev.getRawX() - downX;
			if (delta < -SWIPE_DISTANCE) {
				setSelection(position + 1);
			} else if (delta > SWIPE_DISTANCE) {
				setSelection(position - 1);
			}
		}
		return true;
	}
}
