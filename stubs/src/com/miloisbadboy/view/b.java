package com.miloisbadboy.view;

/**
 * Stand-in for PullToRefreshView's OnHeaderRefreshListener (obfuscated com.miloisbadboy.view.b):
 * b(view) = onHeaderRefresh, called when the view is pulled down at its top.
 */
public interface b {
	void b(PullToRefreshView view);
}
