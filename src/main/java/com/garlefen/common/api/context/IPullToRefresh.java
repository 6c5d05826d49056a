package com.garlefen.common.api.context;

/**
 * Implemented by list screens; each calls it from its own initContext.
 */
public interface IPullToRefresh {

	void initPullToRefreshView();
}
