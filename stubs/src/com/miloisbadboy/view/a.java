package com.miloisbadboy.view;

/**
 * Stand-in for PullToRefreshView's OnFooterRefreshListener (obfuscated com.miloisbadboy.view.a):
 * a(view) = onFooterRefresh, called when the view is pulled up at its end.
 */
public interface a {
	void a(PullToRefreshView view);
}
