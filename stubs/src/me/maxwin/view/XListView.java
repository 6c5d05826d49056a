/*
 * Unlike Maxwin's list, whose header grows with the finger during the drag, this one shows nothing
 * until the finger lifts: a drag of more than 80 raw pixels with the first row shown then starts a
 * refresh, and one the other way with the last row shown loads more.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for Maxwin's XListView (me.maxwin.view.XListView), built in code: a ListView with a
 * refresh header and a load-more footer. Pulling down at the top starts a refresh, pulling up at
 * the end or tapping the footer loads more; the listener is told (onRefresh / onLoadMore) and the
 * caller ends them with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements View.OnClickListener {
	private static final int PULL_DISTANCE = 80;

	private final LinearLayout header;
	private final TextView headerText;
	private final TextView headerTime;
	private LinearLayout footer;
	private TextView footerText;
	private IXListViewListener listener;
	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean refreshing;
	private boolean loading;
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerTime = new TextView(context);
		header.addView(headerText);
		header.addView(headerTime);
		headerText.setVisibility(GONE);
		headerTime.setVisibility(GONE);
		addHeaderView(header, null, false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (footer == null) {
			footer = new LinearLayout(getContext());
			footer.setGravity(Gravity.CENTER);
			footerText = new TextView(getContext());
			footerText.setPadding(0, 20, 0, 20);
			footer.addView(footerText);
			footerText.setOnClickListener(this);
			showFooter();
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		if (!enable) {
			stopRefresh();
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		loading = false;
		showFooter();
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(GONE);
		headerTime.setVisibility(GONE);
	}

	public void stopLoadMore() {
		loading = false;
		showFooter();
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float delta = downY == -1 ? 0 : ev.getRawY() - downY;
			downY = -1;
			if (delta > PULL_DISTANCE && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (delta < -PULL_DISTANCE && getLastVisiblePosition() >= getCount() - 1) {
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	private void startRefresh() {
		if (!pullRefresh || refreshing) {
			return;
		}
		refreshing = true;
		headerText.setText("正在加载...");
		headerText.setVisibility(VISIBLE);
		headerTime.setVisibility(headerTime.length() > 0 ? VISIBLE : GONE);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!pullLoad || loading) {
			return;
		}
		loading = true;
		showFooter();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void showFooter() {
		if (footerText != null) {
			footerText.setText(loading ? "正在加载..." : "查看更多");
			footerText.setVisibility(pullLoad ? VISIBLE : GONE);
		}
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
