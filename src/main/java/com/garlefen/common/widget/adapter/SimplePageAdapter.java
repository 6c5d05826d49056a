/*
 * Supplies a ViewPager with pages from a fixed list of views, and uses each view itself as its
 * page key.
 */
package com.garlefen.common.widget.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 页适配器
 *
 */
public class SimplePageAdapter extends PagerAdapter {

    protected transient Activity mContext;

    /**
     * Every element must be a View, and the pager position indexes this list directly.
     */
    private List mContainerView;

    public SimplePageAdapter(Activity context, List list) {
        mContext = context;
        mContainerView = list;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return mContainerView.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView((View) mContainerView.get(position), 0);
        // Returning the view itself lets isViewFromObject match it by identity, and lets
        // destroyItem remove it directly.
        return mContainerView.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }
}
