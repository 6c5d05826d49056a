package com.lordevex.listen.controller.mine;

import android.view.View;

import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;

/**
 * Fetches the baby info with a freshly fetched access token. The reply goes to the owner's
 * responseListener, so it passes the same status and callbackId dispatch as saves and uploads.
 * Unlike submitBabyInfo, this uses sendHaveCache.
 */
class LoadBabyListener implements View.OnClickListener {
	final BabyInfoFragment owner;

	LoadBabyListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void onClick(View v) {
		BasicHandleToken clientHandle = new BasicHandleToken(owner.mContext,
				BasicHandleToken.getOauthUserName(owner.mContext));

		ApiDataFetch refreshBaby = new ApiDataFetch(owner.mContext,
				VoiceUrls.babyInfoUrl(clientHandle.fetchToken(TokenType.ACCESS_TOKEN)),
				owner.responseListener, String.class, 2);
		refreshBaby.sendHaveCache(RequestHeaders.build(owner.mContext),
				ProgressDialogHelper.createDialog(owner.mContext,
						"正在获取宝宝信息..."));
	}
}
