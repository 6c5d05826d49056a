/*
 * Edits a baby profile: the stored profile is drawn into the view, and edits to birthday, sex and
 * the text fields collect on the babyInfo field until submitBabyInfo sends it. Avatar uploads,
 * saves and reloads all report back through one listener. A successful upload writes the new face
 * path into babyInfo and then saves the profile. A successful save stores the returned profile in
 * the settings model and leaves the screen, while a reload stores it and redraws. babyInfo must be
 * loaded by showBabyInfo or initEditView before any listener that writes to it fires.
 */
package com.lordevex.listen.controller.mine;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.ApiDataOptions;
import com.garlefen.common.api.controll.fetch.ApiPostBody;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;
import com.lordevex.listen.model.bean.BabyImage;
import com.lordevex.listen.model.bean.BabyInfo;
import com.lordevex.listen.model.bean.BasicMessage;
import com.lordevex.listen.model.settings.MoreModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Function:宝宝资料设置
 * 
 */
public class BabyInfoFragment extends BaseController {
	private View.OnClickListener openAvatarListener = new OpenAvatarListener(
			this);

	void replaceFragment(Fragment fragment) {
		FragmentUtils.replaceDefault(R.id.content_frame, getFragmentManager(),
				fragment);
	}

	private View.OnClickListener dateClickListener = new DateClickListener(this);

	private View.OnClickListener refreshBabyListener = new LoadBabyListener(
			this);

	/**
	 * Package-visible so DateClickListener can hand it to the birthday dialog; the picked date
	 * comes back through showBirthday.
	 */
	net.simonvt.app.DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	/**
	 * One listener serves all three requests. callbackId 0 is the profile save, 1 is the face
	 * upload and 2 the reload, and handleResponse tells them apart by that id.
	 */
	IDataCallbackListener responseListener = new BabyInfoCallbackListener(this);

	/**
	 * Field initializers run after super(context, aq) returns, so this sees whatever mContext the
	 * base constructor left.
	 */
	MoreModel settingsModel = new MoreModel(mContext);

	/**
	 * The profile being edited: null until showBabyInfo or initEditView loads it, after which each
	 * UI listener writes straight into it.
	 */
	BabyInfo babyInfo;

	public BabyInfoFragment(Context context, AQuery aq) {
		super(context, aq);
	}

	/**
	 * Records the birthday on babyInfo as epoch milliseconds and also shows it; the three %t
	 * conversions read the same calendar for year, localized month name and day, and %td pads the
	 * day, so the 7th shows as 07.
	 */
	void showBirthday(Calendar calendar) {
		babyInfo.setBirthday(calendar.getTimeInMillis());
		aq.id(R.id.edit_baby_birthday_textview).text(
				String.format(Locale.CHINA, "%tY 年  %tB %td日", calendar, calendar,
						calendar));
	}

	private void onBabyInfoSaved(String babyInfoJson) {
		ApiDebug.Log(getClass(), babyInfoJson);
		// Only the babyInfo field of the reply's data is kept as the stored profile.
		settingsModel.setBabyInfo(babyInfoJson);
		UserApp.showMessage(mContext, "宝宝信息修改成功");
		getActivity().onBackPressed();
	}

	/**
	 * On success, id 0 goes to the save handler, id 1 to the upload handler, id 2 shows the
	 * reloaded info, and any other id is ignored. On failure the server message is shown whatever
	 * the id.
	 */
	final void handleResponse(String result, int callbackId) {
		// Each reply is read as a BasicMessage envelope, and success is taken from it rather than
		// from the HTTP status, which the callback listener has already required to be 200.
		BasicMessage message = JSON.parseObject(result, BasicMessage.class);
		if (message.isSuccess()) {
			switch (callbackId) {
			case 0:
				onBabyInfoSaved(message.getData().getString("babyInfo"));
				break;
			case 1:
				// The whole data object is stored because onImageUploaded reads the paths back
				// through the settings model.
				onImageUploaded(message.getData().toJSONString());
				break;
			case 2:
				// A reload stores the fresh profile and redraws, but unlike a save it stays on
				// this screen.
				settingsModel.setBabyInfo(message.getData().getString("babyInfo"));
				showBabyInfo();
				break;
			}
		} else {
			ApiDebug.Log(getClass(), message.getMessage());
			UserApp.showMessage(mContext, message.getMessage());
		}
	}

	private void onImageUploaded(String jsonInfo) {
		ApiDebug.Log(getClass(), jsonInfo);
		settingsModel.setBabyImage(jsonInfo);

		// The upload reply is read back from the settings model to get it as a typed BabyImage.
		BabyImage babyImage = settingsModel.getBabyImage();

		// Index 1 is the second entry of paths, so the reply must carry at least two paths;
		// uploadFace requests two sizes in its ratio field.
		babyInfo.setFace((String) babyImage.getPaths().get(1));

		// Saving right away sends the new face along with the current text fields, which
		// submitBabyInfo reads again.
		submitBabyInfo();

	}

	public void showBabyInfo() {
		// Expects the settings model to hold a profile; initEditView is the path that falls back
		// to an empty BabyInfo when none is stored.
		babyInfo = settingsModel.getBabyInfo();
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTimeInMillis(babyInfo.getBirthday());
		showBirthday(calendar);

		ImageOptions imageOptions = new ImageOptions();
		imageOptions.fallback = R.drawable.head_default;
		imageOptions.round = 15;
		// The face field is a server path appended to a fixed file host; if loading fails the
		// default head is shown, with corners rounded by 15.
		String imageUrl = "http://files.media.example" + babyInfo.getFace();
		aq.id(R.id.sublist_baby_info_face).image(imageUrl, imageOptions);

		ApiDebug.Log(getClass(), imageUrl);

		aq.id(R.id.settings_my_name).text(babyInfo.getNick());
		aq.id(R.id.baby_info_name_textview).text(babyInfo.getName());

		// Sex 0 picks the yellow circle and 1 the red one; any other value leaves the background
		// as it was.
		switch (babyInfo.getSex()) {
		case 0:
			aq.id(R.id.edit_baby_sex_textview).background(
					R.drawable.background_circle_yellow);
			break;
		case 1:
			aq.id(R.id.edit_baby_sex_textview).background(
					R.drawable.background_circle_red);
			break;
		default:
			break;
		}

		// A null likes value keeps whatever text the view already holds.
		if (babyInfo.getLikes() != null) {
			aq.id(R.id.settings_my_country).text(babyInfo.getLikes());

		}

		// Click handlers are bound again on every redraw, after the data is shown.
		aq.id(R.id.baby_info_edit_view).clicked(openAvatarListener);
		aq.id(R.id.baby_info_refresh_view).clicked(refreshBabyListener);
	}

	/**
	 * 上传头像
	 * 
	 * @param file
	 */
	public void uploadFace(File file) {
		// Posts the file with a fresh access token plus fixed project, folder and two-size ratio
		// fields; the reply comes back as callbackId 1, so handleResponse sends it to
		// onImageUploaded.
		BasicHandleToken clientHandle = new BasicHandleToken(getActivity(),
				BasicHandleToken.getOauthUserName(getActivity()));
		String url = VoiceUrls.uploadUrl();

		ApiPostBody body = new ApiPostBody();
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, String> headRequest = RequestHeaders.build(getActivity());

		params.put("access_token",
				clientHandle.fetchToken(TokenType.ACCESS_TOKEN));
		params.put("project", "children_listen");
		params.put("folder", "/userinfo/face");
		params.put("file", file);
		params.put("ratio", "[[100,100],[400,400]]");
		body.params = params;
		body.heads = headRequest;
		ApiDataOptions dataOptions = new ApiDataOptions(mContext,
				responseListener, String.class);
		dataOptions.callbackId = 1;
		ApiDataFetch dataFetch = new ApiDataFetch(dataOptions, url);
		dataFetch.post(body, ProgressDialogHelper.createDialog(getActivity(),
				"正在上传图片..."));
	}

	/**
	 * Prepares the edit form: it binds the birthday picker, fills the fields from the stored
	 * profile if there is one, and otherwise starts a blank BabyInfo so the listeners always have
	 * an object to write into.
	 */
	public void initEditView() {
		babyInfo = settingsModel.getBabyInfo();
		aq.id(R.id.edit_baby_birthday_textview).clicked(dateClickListener);
		if (babyInfo != null) {
			aq.id(R.id.settings_my_name).text(babyInfo.getNick());
			ApiDebug.Log(getClass(), "face-->" + babyInfo.getFace());
			ImageOptions imageOptions = new ImageOptions();
			imageOptions.fallback = R.drawable.windstyle_heat_default;
			String imageUrl = "http://files.media.example" + babyInfo.getFace();
			aq.id(R.id.sublist_baby_info_face).image(imageUrl, imageOptions);
			aq.id(R.id.edit_baby_nick_textview).text(babyInfo.getName());
			// Sex 0 checks the male button and 1 the female one, the same codes SexCheckedListener
			// writes back.
			switch (babyInfo.getSex()) {
			case 0:
				aq.id(R.id.edit_baby_sex_man_radio_button).checked(true);
				break;
			case 1:
				aq.id(R.id.edit_baby_sex_woman_radio_button).checked(true);
				break;
			default:
				break;
			}
			if (babyInfo.getLikes() != null) {
				aq.id(R.id.settings_my_country).text(babyInfo.getLikes());

			}

			Calendar calendar = Calendar.getInstance(Locale.CHINA);
			calendar.setTimeInMillis(babyInfo.getBirthday());
			showBirthday(calendar);
		} else {
			babyInfo = new BabyInfo();
		}
		((RadioGroup) aq.id(R.id.radio_group_sex).getView())
				.setOnCheckedChangeListener(new SexCheckedListener(this));
	}

	public void submitBabyInfo() {
		// The names cross over: the nick text view feeds setName and the settings_my_name view
		// feeds setNick, matching how initEditView filled them.
		babyInfo.setName(aq.id(R.id.edit_baby_nick_textview).getEditText().getText()
				.toString());
		babyInfo.setNick(aq.id(R.id.settings_my_name).getEditText().getText().toString());
		babyInfo.setLikes(aq.id(R.id.settings_my_country).getEditText().getText().toString());

		BasicHandleToken clientHandle;
		try {
			clientHandle = new BasicHandleToken(getActivity(),
					BasicHandleToken.getOauthUserName(getActivity()));
			ApiDataOptions dataOptions = new ApiDataOptions(mContext,
					responseListener, String.class);
			dataOptions.callbackId = 0;
			// The whole profile is built into the request URL with a fresh access token and sent
			// without cache; the reply returns as callbackId 0.
			ApiDataFetch dataFetch = new ApiDataFetch(dataOptions,
					VoiceUrls.filloutBabyInfoUrl(
							clientHandle.fetchToken(TokenType.ACCESS_TOKEN),
							babyInfo));
			dataFetch.sendNoCache(RequestHeaders.build(getActivity()),
					ProgressDialogHelper.createDialog(mContext, "正在更新宝宝信息..."));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
