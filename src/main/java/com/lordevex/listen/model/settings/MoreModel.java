package com.lordevex.listen.model.settings;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.data.SharedType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BabyImage;
import com.lordevex.listen.model.bean.BabyInfo;
import com.lordevex.listen.model.login.UserDao;

public class MoreModel extends BaseController {
	UserDao userDao;

	public MoreModel(Context paramContext) {
		super(paramContext);
		this.userDao = new UserDao(paramContext);
	}

	/**
	 * Reads the same key as getBabyImage, returned as the raw JSON string.
	 */
	public String getBabyFace() {
		return ListenApp.getDocValue("babyInfo", "babyImage");
	}

	public BabyImage getBabyImage() {
		String str = ListenApp.getDocValue("babyInfo", "babyImage");
		if (str != null)
			return JSON.parseObject(str, BabyImage.class);
		return null;
	}

	public BabyInfo getBabyInfo() {
		// The key is "babyinfo" in lower case. "babyImage" sits in the same doc with a capital I.
		String str = ListenApp.getDocValue("babyInfo", "babyinfo");
		if (str != null) {
			return JSON.parseObject(str, BabyInfo.class);
		}
		// Falls back to the baby info inside the stored user, which may be null.
		return getUserInfo().getUserInfo().getBabyInfo();
	}

	/**
	 * The value is unboxed, so the "isstoptime" entry must hold a Boolean.
	 */
	public boolean getIsStopTime() {
		return ((Boolean) ListenApp.getSharedDoc(mContext).getDataValue(
				"isstoptime", SharedType.BOOLEAN)).booleanValue();
	}

	public UserDao getUserInfo() {
		return userDao;
	}

	public String getUserName() {
		return BasicHandleToken
				.getOauthUserName(mContext);
	}

	public boolean setBabyImage(String paramString) {
		return ListenApp.putDocValue("babyInfo", "babyImage", paramString);
	}

	public boolean setBabyInfo(String paramString) {
		return ListenApp.putDocValue("babyInfo", "babyinfo", paramString);
	}
}
