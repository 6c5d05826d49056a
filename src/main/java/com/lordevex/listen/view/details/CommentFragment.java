/*
 * Comment screen for one voice, hosted either by DetailsActivity or by PlayActivity. initContext
 * wires the back and submit buttons and attaches a CommentTextWatcher that shares this fragment's
 * counter fields. Submit reads the star rating and the text, and rejects blank text. It then sends
 * the comment through the host's presenter or through ApiFetcher, and leaves the screen right
 * away. A successful reply shows a message and sets a "comment" flag. The screen title changes on
 * resume and is restored for the host on pause.
 */
package com.lordevex.listen.view.details;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.data.SharedDocFactory;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.ApiFetcher;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.play.PlayActivity;

import org.json.JSONObject;

public class CommentFragment extends AbsApiFragment implements View.OnClickListener, IDataCallbackListener {

	/**
	 * 140 is the limit shown in the counter. CommentTextWatcher sets remainingChars to 140 minus
	 * the text length, so 5 typed characters leave 135.
	 */
	int maxLength = 140;
	int remainingChars = maxLength;
	AQuery views;
	private int voiceId;
	TextWatcher textWatcher = new CommentTextWatcher(this);

	/**
	 * Posts through ApiFetcher with this fragment as the callback, so the reply arrives in
	 * onSuccess or onError.
	 */
	public void submitComment(int voiceId, String content, int rating) {
		ApiDebug.Log("comment", VoiceUrls.commentUrl(voiceId, content, rating), getClass());
		ApiFetcher fetcher = new ApiFetcher(getActivity(), this);
		fetcher.sendComment(voiceId, content, rating);
	}

	public void onCommentPosted(JSONObject result, int requestId, AjaxStatus status) {
		UserApp.showMessage(getActivity(), "发送成功");
		// Stores the boolean true under "comment" in the shared document opened with a null name.
		SharedDocFactory.newInstanceSharedDoc(getActivity(), null).insertOrUpdateDoc("comment", true);
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// getInt returns 0 when the "id" argument is missing.
		voiceId = arguments.getInt("id");
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		views = new AQuery(getView());
		views.id(R.id.btn_comment_back).clicked(this);
		views.id(R.id.btn_comment_submit).clicked(this);
		views.id(R.id.et_comment).getEditText().addTextChangedListener(textWatcher);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_comment, null, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_comment_back:
			getActivity().onBackPressed();
			break;
		case R.id.btn_comment_submit:
			// The rating bar's float value is truncated, so 3.5 stars sends 3.
			int stars = (int) views.id(R.id.rb_comment).getRatingBar().getRating();
			String comment = views.id(R.id.et_comment).getEditText().getText().toString();
			ApiDebug.showLogInfo(getActivity(), "voiceId" + voiceId + "stars" + stars + "comment->" + comment);
			// Text that is empty or only whitespace is rejected, and the fragment stays open.
			if (comment.trim().length() == 0) {
				UserApp.showMessage(getActivity(), "点评不能空着哟~");
			} else {
				// Inside DetailsActivity the activity's presenter sends the comment; in any other
				// host this fragment posts it itself.
				if (getActivity() instanceof DetailsActivity) {
					DetailsActivity detailsActivity = (DetailsActivity) getActivity();
					detailsActivity.detailsPresenter.submitComment(voiceId, comment, stars);
				} else {
					submitComment(voiceId, comment, stars);
				}
				// Leaves at once, without waiting for the server's reply.
				getActivity().onBackPressed();
			}

			break;
		}
	}

	@Override
	public void onError(int code, String error) {
	}

	@Override
	public void onSuccess(Object result, int requestId, AjaxStatus status) {
		onCommentPosted((JSONObject) result, requestId, status);
	}

	@Override
	public void pauseContext() {
		// Restores the host's title when leaving: the fixed details title in DetailsActivity, or
		// PlayActivity's own title field. Any other host keeps "评论".
		if (getActivity() instanceof DetailsActivity) {
			ListenApp.getInstance().bindTitleView(getActivity()).setText("详情页");
		} else if (getActivity() instanceof PlayActivity) {
			PlayActivity playActivity = (PlayActivity) getActivity();
			ListenApp.getInstance().bindTitleView(getActivity()).setText(playActivity.title);

		}
	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("评论");
	}
}
