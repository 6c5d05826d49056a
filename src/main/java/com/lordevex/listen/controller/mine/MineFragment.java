package com.lordevex.listen.controller.mine;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.a.a;
import com.a.b.f;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.cache.CacheDir;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.common.utils.res.ViewUtils;
import com.garlefen.mvc.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.FeedbackHelper;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BabyInfo;
import com.lordevex.listen.model.settings.MoreModel;
import com.lordevex.listen.view.home.sub.settings.UserCenterFragment;
import com.lordevex.listen.view.login.LoginActivity;

/**
 * The mine settings screen: login state, baby entry, account items and the app menu.
 */
public class MineFragment extends BaseController {

	Context context;
	boolean isVip;

	a menuView;

	void replaceFragment(Fragment fragment) {
		FragmentUtils.replaceDefault(R.id.content_frame, getFragmentManager(),
				fragment);
	}

	public MineFragment(Context context, a findViewById) {
		super(context, findViewById);
		this.context = context;
		// settingsModel has no initializer, so it must be created here before any method reads it.
		settingsModel = new MoreModel(context);

		aq.a(R.id.settings_open_mine_mail).a(new FirstActionClickListener(this));
		aq.a(R.id.settings_open_baby).a(new SecondActionClickListener(this));
	Log.d("test",getActivity().getPackageName());
	}

	private View.OnClickListener itemClickListener = new MineItemClickListener(this);

	private View.OnClickListener menuClickListener = new MineMenuClickListener(this);

	/**
	 * setBackgroundResource can replace the padding with the drawable's own, so the four values
	 * are read first and restored afterwards.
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
		// The tag is the row position, and the click listeners switch on it, so tags must match
		// their case numbers. With length 1, only the up background is used.
		item.setTag(position);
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
	final void openFeedback() {

		
		com.umeng.newxp.c.a override = new com.umeng.newxp.c.a();
		com.umeng.newxp.view.d feedback = new com.umeng.newxp.view.d(getActivity(),
				override);
		feedback.a(7, null);
	}

	/**
	 * 打开意见反馈
	 */
	final void startFeedback() {
		// Nothing opens unless FeedbackHelper.feedbackAgent has been set.
		if (FeedbackHelper.feedbackAgent != null) {
			FeedbackHelper.feedbackAgent.f();
			Log.i("test", "agent.startFeedbackActivity()");
		}
	}

	MoreModel settingsModel;

	public void bindClickListeners() {
		aq.a(R.id.settings_my_order).a(new OpenSettingsClickListener(this));
	}

	public void initMenu(View menuLayout) {
		menuView = new a(menuLayout);
		// Titles are matched to menu children by index. The positions are the cases in
		// MineMenuClickListener: 0 clears the cache and 6 is the welcome page. The menu must not
		// have more children than titles.
		String[] menuTitles = new String[] { "清除缓存", "检查更新", "应用推荐", "给五颗星支持一下", "关于我们", "问题反馈", "欢迎页" };
		ViewGroup menu = (ViewGroup) menuView.a();
		for (int i = 0; i < menu.getChildCount(); i++) {
			a itemAquery = new a(menu.getChildAt(i));
			itemAquery.a(R.id.settings_open_item_textview).a((CharSequence) menuTitles[i]);
			// Row 0 shows the cache size, for example "12MB". Row 1 shows the version name in
			// parentheses.
			if (i == 0) {
				itemAquery.a(R.id.settings_open_info_textview).a(
						(CharSequence) (CacheDir.getCacheDirSize(context) + "MB"));
			}
			if (i == 1) {
				itemAquery.a(R.id.settings_open_info_textview).a(
						(CharSequence) ("(" + ListenApp.getInstance().getVersionName() + ")"));
			}
			setItemBackground(menu.getChildAt(i), i, menu.getChildCount());
			menu.getChildAt(i).setOnClickListener(menuClickListener);
		}
	}

	public void openProfile() {
		// A null user name means logged out. Otherwise it opens the user center on tab 0.
		if (settingsModel.getUserName() == null) {
			LoginActivity.start(context);
		} else {
			Bundle userInfoTab = new Bundle();
			userInfoTab.putInt("userinfo", 0);
			UserCenterFragment nuserInfo = new UserCenterFragment();
			nuserInfo.setArguments(userInfoTab);
			FragmentUtils.replaceDefault(R.id.content_frame,
					getFragmentManager(), nuserInfo);
		}
	}

	public void initMenuItems(View menuLayout) {
		ViewGroup menu = ViewUtils.getViewGroup(menuLayout);
		// In carrier mode the second title is empty. That row is hidden below, and row 2 is
		// retagged 1 so its click opens password change, matching its title.
		String[] menuTitles = ListenApp.isMobileCarrier ? new String[] { "完善宝宝信息",
				"", "修改密码" } : new String[] { "完善宝宝信息", "修改密码", "我的套餐" };
		for (int i = 0; i < menu.getChildCount(); i++) {
			a itemAquery = new a(menu.getChildAt(i));
			itemAquery.a(R.id.settings_open_item_textview).a((CharSequence) menuTitles[i]);
			setItemBackground(menu.getChildAt(i), i, menu.getChildCount());
			menu.getChildAt(i).setOnClickListener(itemClickListener);
		}
		if (ListenApp.isMobileCarrier) {
			menu.getChildAt(1).setVisibility(View.GONE);
			menu.getChildAt(2).setTag(1);
		}
	}

	public void updateStopTimeState() {
		if (settingsModel.getIsStopTime()) {
			aq.a(R.id.settings_out_time_textview).a((CharSequence) "开启");
		} else {
			aq.a(R.id.settings_out_time_textview).a((CharSequence) "关闭");
		}
	}

	public void refreshUserState() {
		String username = settingsModel.getUserName();
		// isVip is kept on the field so MineItemClickListener can pass it to SubscriptionFragment.
		isVip = settingsModel.getUserInfo().isVipUser();
		ApiDebug.Log(getClass(), username + "  " + isVip);
		Log.d("test", "isVip -> "+isVip);
		if (username != null) {
			aq.a(R.id.settings_email_user_unlogined_layout).b();
			aq.a(R.id.settings_baby_layout).d();
			aq.a(R.id.settings_open_user_name_textview).a((CharSequence) username);
			if (isVip) {
				aq.a(R.id.settings_open_order_text).a((CharSequence) "畅享听听套餐");
			} else {
				aq.a(R.id.settings_open_order_text).a((CharSequence) "体验听听套餐");
			}
			BabyInfo babyInfo = settingsModel.getBabyInfo();
			ViewGroup babyItems = ViewUtils.getViewGroup(aq.a(
					R.id.settings_baby_layout).a());
			// The baby row is child 0 of settings_baby_layout. Without stored baby info it shows
			// the prompt text instead of a name.
			a babyNameView = new a(babyItems.getChildAt(0));
			if (babyInfo != null) {
				babyNameView.a(R.id.settings_open_item_textview).a(
						(CharSequence) babyInfo.getName());
				String imageUrl = "http://files.media.example" + babyInfo.getFace();
				f imageOptions = new f();
				imageOptions.c = BitmapFactory.decodeResource(context
						.getResources(), R.drawable.head_default);
				imageOptions.i = 15;
				imageOptions.f = R.drawable.head_default;
				aq.a(R.id.settings_open_baby).a(imageUrl, imageOptions);
				if (ListenApp.isMobileCarrier) {
					babyNameView.a(R.id.baby_star_view).b();
				} else {
					babyNameView.a(R.id.baby_star_view).d();
				}
			} else {
				babyNameView.a(R.id.settings_open_item_textview).a(
						(CharSequence) "完善宝宝信息");
			}
		} else {
			aq.a(R.id.settings_open_user_name_textview).a((CharSequence) "未登录");
			if (ListenApp.isMobileCarrier) {
				aq.a(R.id.settings_email_user_unlogined_layout).b();
			} else {
				aq.a(R.id.settings_email_user_unlogined_layout).d();
			}
			aq.a(R.id.settings_open_order_text).a((CharSequence) "尚未订购套餐");
			aq.a(R.id.settings_baby_layout).b();
			aq.a(R.id.settings_open_baby).c(R.drawable.head_default);
		}
		// Attached in both branches, so the listener is present whether or not the user is logged
		// in.
		aq.a(R.id.settings_email_user_unlogined_layout).a(
				new SubscribeClickListener(this));
	}

	/**
	 * 刷新缓存大小
	 */
	public void refreshCacheInfo() {
		ViewGroup menu = (ViewGroup) menuView.a();
		for (int i = 0; i < menu.getChildCount(); i++) {
			a itemAquery = new a(menu.getChildAt(i));

			if (i == 0) {
				itemAquery.a(R.id.settings_open_info_textview).a(
						(CharSequence) (CacheDir.getCacheDirSize(context) + "MB"));
			}
			if (i == 1) {
				itemAquery.a(R.id.settings_open_info_textview).a(
						(CharSequence) ("(" + ListenApp.getInstance().getVersionName() + ")"));
			}
		}
	}

}
