/*
 * Registers a new account from the name and password fields. After checking that neither is blank,
 * it posts the name and the MD5 of the trimmed password to the register URL with the shared
 * request headers. The post goes through an AQuery call that shows a progress dialog, and
 * RegisterCallback handles the JSON answer.
 */
package com.lordevex.listen.account;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.garlefen.common.util.EncryptUtils;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterController extends BaseController implements OnClickListener {
	public RegisterController(Context mContext, AQuery aq) {
		super(mContext, aq);
	}

	/**
	 * 注册
	 */
	public void register() {
		EditText nameEt = aq.id(R.id.name).getEditText();
		EditText passwordEt = aq.id(R.id.password).getEditText();
		String name = nameEt.getText().toString();
		// The password is trimmed here, and RegisterCallback later logs in with this trimmed
		// value, so the hash sent at login matches the one registered.
		String password = passwordEt.getText().toString().trim();
		if (name == null || name.trim().length() == 0) {// 手机号为空
			Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (password == null || password.trim().length() == 0) {// 密码为空
			Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
		} else {
			String url = VoiceUrls.registerUrl();
			Map<String, String> params = new HashMap<String, String>();
			params.put("registerName", name);
			params.put("password", EncryptUtils.getMd5(password.getBytes()));
			AjaxCallback registerCallback = new RegisterCallback(this, name,password);
			registerCallback.url(url);
			registerCallback.params(params);
			// The response is parsed as JSONObject, which RegisterCallback.callback relies on when
			// it casts the result.
			registerCallback.type(JSONObject.class);
			Map<String, String> headers = RequestHeaders.build(mContext);
			// Each header from RequestHeaders is copied onto this request one by one.
			for (String key : headers.keySet()) {
				registerCallback.header(key, headers.get(key));
			}
			aq.progress(ProgressDialogHelper.createDialog(mContext,
					"")).ajax(registerCallback);
		}
	}


	/**
	 * Any view this listener is set on starts a registration, since the clicked id is not checked.
	 */
	@Override
	public void onClick(View v) {
		register();
	}
}
