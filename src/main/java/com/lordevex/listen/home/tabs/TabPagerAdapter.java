/*
 * Serves three fragments, created once in the constructor, by fixed index: page 0 is
 * RecommendFragment, 1 is BestFragment and 2 is HotestFragment.
 */
package com.lordevex.listen.home.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lordevex.listen.view.home.sub.index.BestFragment;
import com.lordevex.listen.view.home.sub.index.HotestFragment;
import com.lordevex.listen.view.home.sub.index.RecommendFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
	public TabPagerAdapter(FragmentManager fm) {
		super(fm);

		fragments[0] = new RecommendFragment();
		fragments[2] = new HotestFragment();
		fragments[1] = new BestFragment();
	}

	/**
	 * Field initializers run before the constructor body, so the array already exists when the
	 * constructor fills it.
	 */
	Fragment[] fragments = new Fragment[3];

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}
}
