/*
 * Keeps a three-button radio group and a paging view in step, and remembers the chosen tab in
 * ListenApp.homeTabIndex. Checking a button moves the pager and stores the index. Swiping the
 * pager checks the matching button, which runs onCheckedChanged to store it. init must run first,
 * as it finds both views and restores the last tab.
 */
package com.lordevex.listen.home.tabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.androidquery.AQuery;
import com.garlefen.common.widget.viewpage.GalleryPage;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

public class HomeTabsController extends BaseController implements ViewPager.OnPageChangeListener, OnCheckedChangeListener {
	public HomeTabsController(Context mContext, AQuery aq) {
		super(mContext, aq);
	}

	private RadioGroup tabGroup;
	TabPagerAdapter pagerAdapter;

	/**
	 * The first button is checked before its listener is attached, so this initial check neither
	 * moves the pager nor overwrites the stored tab.
	 */
	private void setupTabs() {
		for (int i = 0; i < tabGroup.getChildCount(); i++) {
			RadioButton rb = (RadioButton) tabGroup.getChildAt(i);
			if (i == 0) {
				rb.setChecked(true);
			}
			rb.setOnCheckedChangeListener(this);
		}
	}

	GalleryPage pager;

	public void init() {
		tabGroup = (RadioGroup) aq.id(R.id.homeTabGroup).getView();
		setupTabs();
		pager = (GalleryPage) aq.id(R.id.homePager).getView();

		pagerAdapter = new TabPagerAdapter(getFragmentActivity()
				.getSupportFragmentManager());

		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		pager.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		// 恢复页面
		pager.setCurrentItem(ListenApp.homeTabIndex);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * The radio group's child index must equal the page index. Checking the button here runs
	 * onCheckedChanged, which also stores homeTabIndex.
	 */
	@Override
	public void onPageSelected(int position) {
		((RadioButton) tabGroup.getChildAt(position)).setChecked(true);
		if (position == 0) {
			pager.setChildId(100);
		} else {
			pager.setChildId(0);
		}
	}

	public void updateHead() {
		aq.id(R.id.homeHead).gone();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the previous button also fires this listener; only the newly checked button
		// acts.
		if (!isChecked)
			return;
		// Buttons map to pages 0, 1 and 2 in this order, and TabPagerAdapter decides which
		// fragment each page holds.
		switch (buttonView.getId()) {
		case R.id.tabBestButton:
			pager.setCurrentItem(0);
			ListenApp.homeTabIndex = 0;
			break;
		case R.id.tabRecommendButton:
			pager.setCurrentItem(1);
			ListenApp.homeTabIndex = 1;

			break;
		case R.id.tabHotButton:
			pager.setCurrentItem(2);
			ListenApp.homeTabIndex = 2;
			break;
		default:
			break;
		}
	}
}
