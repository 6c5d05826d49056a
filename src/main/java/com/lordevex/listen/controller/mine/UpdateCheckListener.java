/*
 * Handles the update check result: status 0 opens the update dialog with the result passed along,
 * 1 shows a no-update message, and any other status is ignored.
 */
package com.lordevex.listen.controller.mine;

import com.garlefen.common.app.UserApp;
import com.garlefen.common.autoupdate.umeng.UmengUpdate;

class UpdateCheckListener implements com.umeng.b.e {
	final MineMenuClickListener owner;

	UpdateCheckListener(MineMenuClickListener mineMenuClickListener) {
		owner = mineMenuClickListener;
	}

	@Override
	public void a(int updateStatus, com.umeng.b.f updateInfo) {
		switch (updateStatus) {
		case 0:// 有更新
			UmengUpdate.showUpdateDialog(owner.owner.context, updateInfo);
			break;
		case 1:// 目前是最新版本
			UserApp.showMessage(owner.owner.context, "没有更新");
			break;
		}
	}
}
