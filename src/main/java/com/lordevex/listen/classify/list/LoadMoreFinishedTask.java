/*
 * Runs on the list's handler after the load-more delay: it reports that no more categories exist
 * and ends the list's loading state.
 */
package com.lordevex.listen.classify.list;

import com.garlefen.common.app.UserApp;

class LoadMoreFinishedTask implements Runnable {
    final ClassifyListFragment owner;
    LoadMoreFinishedTask(ClassifyListFragment classifyListFragment) {
        owner = classifyListFragment;
    }

    @Override
    public void run() {
        UserApp.showMessage(owner.mContext, "没有更多分类");
        owner.stopListLoading();
    }
}
