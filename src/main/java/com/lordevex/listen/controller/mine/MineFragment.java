/*
 * Drives the account screen: it shows login, subscription and baby-profile state from the settings
 * model, and fills two menus of setting rows whose clicks are dispatched by position. Each row
 * gets its index as its view tag and a top, middle or bottom background. The two click listeners
 * switch on that tag, so a row's tag, not its place in the layout, decides its action. initMenu
 * must run before refreshCacheInfo, which reads the menuView it stores.
 */
package com.lordevex.listen.controller.mine;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.cache.CacheDir;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.common.utils.res.ViewUtils;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.FeedbackHelper;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BabyInfo;
import com.lordevex.listen.model.settings.MoreModel;
import com.lordevex.listen.view.home.sub.settings.UserCenterFragment;
import com.lordevex.listen.view.login.LoginActivity;

public class MineFragment extends BaseController {

	Context context;
	/**
	 * Stored by refreshUserState and passed to the subscription screen by MineItemClickListener.
	 */
	boolean isVip;

	AQuery menuView;

	/**
	 * Swaps the main content frame; the item and menu listeners open their screens through it.
	 */
	void replaceFragment(Fragment fragment) {
		FragmentUtils.replaceDefault(R.id.content_frame, getFragmentManager(),
				fragment);
	}

	public MineFragment(Context context, AQuery aq) {
		super(context, aq);
		this.context = context;
		// settingsModel has to be set before refreshUserState, openProfile or updateStopTimeState
		// runs.
		settingsModel = new MoreModel(context);

		// Both header entries are wired at construction, while the menu rows are wired later by
		// initMenu and initMenuItems.
		aq.id(R.id.settings_open_mine_mail).clicked(new MailEntryClickListener(this));
		aq.id(R.id.settings_open_baby).clicked(new BabyEntryClickListener(this));
	Log.d("test",getActivity().getPackageName());
	}

	private View.OnClickListener itemClickListener = new MineItemClickListener(this);

	private View.OnClickListener menuClickListener = new MineMenuClickListener(this);

	/**
	 * A background drawable can replace the view's padding with its own, so the four paddings are
	 * read first and put back afterwards.
	 */
	private void setBackgroundKeepPadding(final View view,
			final int resourceId) {
		int bottom = view.getPaddingBottom();
		int top = view.getPaddingTop();
		int right = view.getPaddingRight();
		int left = view.getPaddingLeft();
		view.setBackgroundResource(resourceId);
		view.setPadding(left, top, right, bottom);
	}

	/**
	 * 设置选项的背景和内边距
	 * 
	 * @param item
	 * @param position
	 *            位置
	 * @param length
	 *            总长度
	 */
	private void setItemBackground(View item, final int position,
			final int length) {
		// The click listeners unbox this tag as an Integer, so it must stay one.
		item.setTag(position);
		// The first row gets the top selector, the last the bottom one and the rest the middle
		// one; with a single row the first test wins, so it gets the top background.
		if (position == 0) {
			setBackgroundKeepPadding(item,
					R.drawable.background_settings_up_selector);
		} else if (position == length - 1) {
			setBackgroundKeepPadding(item,
					R.drawable.background_settings_down_selector);
		} else {
			setBackgroundKeepPadding(item,
					R.drawable.background_settings_center_selector);
		}
	}

	/**
	 * 打开应用推荐
	 */
	final void openAppRecommendations() {

		
		com.umeng.newxp.c.a dataService = new com.umeng.newxp.c.a();
		com.umeng.newxp.view.d viewManager = new com.umeng.newxp.view.d(getActivity(),
				dataService);
		viewManager.a(7, null);
	}

	/**
	 * 打开意见反馈
	 */
	final void startFeedback() {
		// Does nothing when no feedback agent has been set up.
		if (FeedbackHelper.feedbackAgent != null) {
			FeedbackHelper.feedbackAgent.f();
			Log.i("test", "agent.startFeedbackActivity()");
		}
	}

	MoreModel settingsModel;

	public void bindClickListeners() {
		aq.id(R.id.settings_my_order).clicked(new OpenTimerStopClickListener(this));
	}

	/**
	 * Titles come from a fixed seven-entry array by child index, so the layout should hold at most
	 * seven rows; row 0 also shows the cache size in MB and row 1 the app version in parentheses.
	 */
	public void initMenu(View menuLayout) {
		menuView = new AQuery(menuLayout);
		String[] menuTitles = new String[] { "清除缓存", "检查更新", "应用推荐", "给五颗星支持一下", "关于我们", "问题反馈", "欢迎页" };
		ViewGroup menu = (ViewGroup) menuView.getView();
		for (int i = 0; i < menu.getChildCount(); i++) {
			AQuery itemAquery = new AQuery(menu.getChildAt(i));
			itemAquery.id(R.id.settings_open_item_textview).text(menuTitles[i]);
			if (i == 0) {
				itemAquery.id(R.id.settings_open_info_textview).text(
						CacheDir.getCacheDirSize(context) + "MB");
			}
			if (i == 1) {
				itemAquery.id(R.id.settings_open_info_textview).text(
						"(" + ListenApp.getInstance().getVersionName() + ")");
			}
			setItemBackground(menu.getChildAt(i), i, menu.getChildCount());
			menu.getChildAt(i).setOnClickListener(menuClickListener);
		}
	}

	public void openProfile() {
		// A null user name counts as logged out and opens login; otherwise the user center opens
		// on tab 0, whereas the change-password row opens it on tab 1.
		if (settingsModel.getUserName() == null) {
			LoginActivity.start(context);
		} else {
			Bundle userInfoTab = new Bundle();
			userInfoTab.putInt("userinfo", 0);
			UserCenterFragment userCenter = new UserCenterFragment();
			userCenter.setArguments(userInfoTab);
			FragmentUtils.replaceDefault(R.id.content_frame,
					getFragmentManager(), userCenter);
		}
	}

	public void initMenuItems(View menuLayout) {
		ViewGroup menu = ViewUtils.getViewGroup(menuLayout);
		// Titles are taken by child index, so the layout should hold three rows.
		String[] menuTitles = ListenApp.isMobileCarrier ? new String[] { "完善宝宝信息",
				"", "修改密码" } : new String[] { "完善宝宝信息", "修改密码", "我的套餐" };
		for (int i = 0; i < menu.getChildCount(); i++) {
			AQuery itemAquery = new AQuery(menu.getChildAt(i));
			itemAquery.id(R.id.settings_open_item_textview).text(menuTitles[i]);
			setItemBackground(menu.getChildAt(i), i, menu.getChildCount());
			menu.getChildAt(i).setOnClickListener(itemClickListener);
		}
		// Under the mobile-carrier flag the blank second row is hidden and the third row's tag
		// becomes 1 instead of 2, so change-password still reaches case 1 in MineItemClickListener
		// and no row reaches case 2.
		if (ListenApp.isMobileCarrier) {
			menu.getChildAt(1).setVisibility(View.GONE);
			menu.getChildAt(2).setTag(1);
		}
	}

	public void updateStopTimeState() {
		if (settingsModel.getIsStopTime()) {
			aq.id(R.id.settings_out_time_textview).text("开启");
		} else {
			aq.id(R.id.settings_out_time_textview).text("关闭");
		}
	}

	/**
	 * Logged in means a non-null user name: the baby row is shown and the subscription label is
	 * chosen by isVip; logged out hides the baby row and resets the avatar.
	 */
	public void refreshUserState() {
		String username = settingsModel.getUserName();
		isVip = settingsModel.getUserInfo().isVipUser();
		ApiDebug.Log(getClass(), username + "  " + isVip);
		Log.d("test", "isVip -> "+isVip);
		if (username != null) {
			aq.id(R.id.settings_email_user_unlogined_layout).gone();
			aq.id(R.id.settings_baby_layout).visible();
			aq.id(R.id.settings_open_user_name_textview).text(username);
			if (isVip) {
				aq.id(R.id.settings_open_order_text).text("畅享听听套餐");
			} else {
				aq.id(R.id.settings_open_order_text).text("体验听听套餐");
			}
			BabyInfo babyInfo = settingsModel.getBabyInfo();
			ViewGroup babyItems = ViewUtils.getViewGroup(aq.id(
					R.id.settings_baby_layout).getView());
			AQuery babyNameView = new AQuery(babyItems.getChildAt(0));
			// With no stored profile the baby row shows the prompt title and the avatar keeps what
			// it already showed.
			if (babyInfo != null) {
				babyNameView.id(R.id.settings_open_item_textview).text(
						babyInfo.getName());
				String imageUrl = "http://files.media.example" + babyInfo.getFace();
				ImageOptions imageOptions = new ImageOptions();
				// preset is shown while the remote face loads, and fallback is shown if the load
				// fails.
				imageOptions.preset = BitmapFactory.decodeResource(context
						.getResources(), R.drawable.head_default);
				imageOptions.round = 15;
				imageOptions.fallback = R.drawable.head_default;
				aq.id(R.id.settings_open_baby).image(imageUrl, imageOptions);
				if (ListenApp.isMobileCarrier) {
					babyNameView.id(R.id.baby_star_view).gone();
				} else {
					babyNameView.id(R.id.baby_star_view).visible();
				}
			} else {
				babyNameView.id(R.id.settings_open_item_textview).text(
						"完善宝宝信息");
			}
		} else {
			aq.id(R.id.settings_open_user_name_textview).text("未登录");
			// When logged out, the subscribe area is shown only when the mobile-carrier flag is
			// off.
			if (ListenApp.isMobileCarrier) {
				aq.id(R.id.settings_email_user_unlogined_layout).gone();
			} else {
				aq.id(R.id.settings_email_user_unlogined_layout).visible();
			}
			aq.id(R.id.settings_open_order_text).text("尚未订购套餐");
			aq.id(R.id.settings_baby_layout).gone();
			aq.id(R.id.settings_open_baby).image(R.drawable.head_default);
		}
		// The handler is rebound on every refresh, whichever branch ran.
		aq.id(R.id.settings_email_user_unlogined_layout).clicked(
				new SubscribeClickListener(this));
	}

	/**
	 * 刷新缓存大小
	 */
	public void refreshCacheInfo() {
		// menuView is null until initMenu runs; this redoes only the cache-size and version texts
		// of rows 0 and 1, leaving titles, tags and backgrounds alone.
		ViewGroup menu = (ViewGroup) menuView.getView();
		for (int i = 0; i < menu.getChildCount(); i++) {
			AQuery itemAquery = new AQuery(menu.getChildAt(i));

			if (i == 0) {
				itemAquery.id(R.id.settings_open_info_textview).text(
						CacheDir.getCacheDirSize(context) + "MB");
			}
			if (i == 1) {
				itemAquery.id(R.id.settings_open_info_textview).text(
						"(" + ListenApp.getInstance().getVersionName() + ")");
			}
		}
	}

}
