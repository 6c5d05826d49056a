/*
 * Dispatches the general menu rows by tag, 0 to 6 in the title order MineFragment sets: clear
 * cache after confirmation, check for updates, recommendations, rate the app, about, feedback and
 * the welcome pages. Nested listeners reach the fragment through owner.
 */
package com.lordevex.listen.controller.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlefen.common.autoupdate.umeng.UmengUpdate;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.dialog.ConfirmDeleteDialog;
import com.lordevex.listen.view.home.sub.settings.AboutFragment;

class MineMenuClickListener implements View.OnClickListener {
	final MineFragment owner;

	MineMenuClickListener(MineFragment mineFragment) {
		owner = mineFragment;
	}

	@Override
	public void onClick(final View v) {
		switch ((Integer) v.getTag()) {
		case 0:// 清除缓存
			ConfirmDeleteDialog.newInstance("清除缓存",
					new ClearCacheDialogListener(this)).show(
					owner.getFragmentManager(), "dialog");
			break;
		case 1:// 更新
			UmengUpdate.autoUpdate(owner.context, new UpdateCheckListener(this));
			break;
		case 2:// 应用推荐
			owner.openAppRecommendations();
			break;
		case 3:// 评分
			Intent it = new Intent(Intent.ACTION_VIEW);
			// Opens the store page for this app's own package through a chooser titled 评分, so the
			// user picks which app handles the market link.
			it.setData(Uri.parse("market://details?id="
					+ owner.getActivity().getPackageName()));
			owner.getActivity().startActivity(
					Intent.createChooser(it, "评分"));
			break;
		case 4:// 关于
			owner.replaceFragment(new AboutFragment());
			break;
		case 5:// 问题反馈
			owner.startFeedback();
			break;
		case 6:// 欢迎页
			SettingsIconAdapter settingsIconAdapter = new SettingsIconAdapter(
					owner.context, new BackClickListener(this));
			// Unlike the other entries, this replaces the whole activity content, not the main
			// content frame.
			FragmentUtils.replaceDefault(android.R.id.content,
					owner.getFragmentManager(),
					com.g.b.a.a(settingsIconAdapter));
			break;
		}

	}
}
