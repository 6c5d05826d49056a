/*
 * Reads and writes baby profile data in the "babyInfo" document through ListenApp, and falls back
 * to the user record held by UserDao. The values are JSON strings: getters parse them with
 * fastjson, and setters store the given string unchanged.
 */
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

	public MoreModel(Context context) {
		super(context);
		this.userDao = new UserDao(context);
	}

	/**
	 * Uses the same key as getBabyImage but returns the raw JSON string without parsing it.
	 */
	public String getBabyFace() {
		return ListenApp.getDocValue("babyInfo", "babyImage");
	}

	public BabyImage getBabyImage() {
		String json = ListenApp.getDocValue("babyInfo", "babyImage");
		if (json != null)
			return JSON.parseObject(json, BabyImage.class);
		return null;
	}

	public BabyInfo getBabyInfo() {
		// Locally saved baby info takes priority. Otherwise it returns the copy inside the stored
		// user record, which is null when that record has none.
		String json = ListenApp.getDocValue("babyInfo", "babyinfo");
		if (json != null) {
			return JSON.parseObject(json, BabyInfo.class);
		}
		return getUserInfo().getUserInfo().getBabyInfo();
	}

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

	public boolean setBabyImage(String json) {
		return ListenApp.putDocValue("babyInfo", "babyImage", json);
	}

	public boolean setBabyInfo(String json) {
		return ListenApp.putDocValue("babyInfo", "babyinfo", json);
	}
}
