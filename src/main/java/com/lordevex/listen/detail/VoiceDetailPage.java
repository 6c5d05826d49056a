/*
 * Fills the header of a voice's detail screen (title, cover, rating, age range, image gallery,
 * summary, like and comment counts) and drives the comment list below it. setupView creates
 * viewHelper, so it must run before loadDetails, formatSummary or the count updates.
 * initCommentList then needs headerView and loads the first comment page through ApiAdapterLoader,
 * whose adapter comes back through onApiAdapterSuccess. Details come from detailsModel or, when
 * absent, from a request whose VoiceDetailsCallback stores them and calls loadDetails again.
 * Likes, comment submission and further comment pages go through dataListener, a DetailsCallback
 * that calls back into this page.
 */
package com.lordevex.listen.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.garlefen.common.api.controll.ApiGalleryAdapter;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.data.SharedType;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.common.widget.util.AdapterUtils;
import com.garlefen.common.widget.viewpage.AdGallery;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.ApiAdapterLoader;
import com.lordevex.childrenlisten.api.ApiFetcher;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.listen.model.bean.DetailsVoice;
import com.lordevex.listen.model.details.DetailsModel;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.view.details.CommentFragment;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header for one voice's details, shown above that voice's comment list. It also receives the
 * list's callbacks through onRefresh() and onLoadMore().
 */
public class VoiceDetailPage extends BaseController implements OnClickListener,
		OnCheckedChangeListener, IApiAdapterListener, XListView.IXListViewListener {

	LinearLayout headerView;
	AQuery viewHelper;
	/**
	 * Full description text. The view may show only the shortened form, so the expand toggle
	 * restores the text from here.
	 */
	String description;
	FragmentActivity activity;
	boolean loaded = false;
	/**
	 * Set in initCommentList. onLoadMore, appendComments and DetailsCallback all reach it, so they
	 * need that call first.
	 */
	XListView commentList;
	/**
	 * One callback is shared by the like, comment and load-more requests. Result ids -1 and -2
	 * tell it which response it has.
	 */
	private IDataCallbackListener dataListener = new DetailsCallback(this);
	DetailsModel detailsModel;
	UserDao userDao;

	public VoiceDetailPage(Context context, AQuery aquery) {
		super(context, aquery);
		detailsModel = new DetailsModel((Activity) context);
		activity = (FragmentActivity) context;
		userDao = new UserDao(context);
	}

	// Cuts text longer than 140 characters and shows the expand checkbox only then.
	private String formatSummary(String text) {
		if (text != null) {
			if (text.length() > 140) {
				viewHelper.id(R.id.deatils_summary_extand_cb).visible();
				// Example: a 200-character text becomes its first 140 characters plus "...", which
				// is 143 characters in all.
				text = TextUtils.substring(text, 0, 140) + "...";

			} else {
				viewHelper.id(R.id.deatils_summary_extand_cb).gone();
			}

		} else {
			// Null gives an empty string and leaves the checkbox visibility as it was.
			text = "";
		}

		return text;
	}

	final void updateCommentCount() {
		// Both the sentence and the bracketed count use getPlusCommentCount.
		String commentText = "已有" + detailsModel.getPlusCommentCount() + "评论";
		viewHelper.id(R.id.deatils_textview_comment).text(commentText);
		viewHelper.id(R.id.deatils_comment).text("("
				+ detailsModel.getPlusCommentCount() + ")");
	}

	private ApiJsonArrayAdapter getCommentAdapter() {
		return (ApiJsonArrayAdapter) AdapterUtils.getCurrentAdapter(commentList);
	}

	/**
	 * An empty data set gives index -1, which org.json reports as JSONException. onLoadMore() catches it,
	 * so calling this with no comments loaded is expected.
	 */
	private int getLastCommentId() throws JSONException {
		JSONArray array = getCommentAdapter().getDataSet();
		JSONObject lastCommentObject = array.getJSONObject(array.length() - 1);
		// Each comment object needs an int "id"; otherwise JSONException is thrown.
		return lastCommentObject.getInt("id");
	}

	public void loadDetails() {

		// When the model has details for this id, they are bound to the header. Otherwise they are
		// requested, and the callback calls this method again, which then takes the first branch.
		int detailsId = detailsModel.getCurrentTrackId();
		DetailsVoice details = detailsModel.getDetails(detailsId);

		if (details != null) {
			viewHelper.id(R.id.quick_comment_tv).clicked(this);
			viewHelper.id(R.id.btn_all_play).clicked(this);
			viewHelper.id(R.id.stb_download).clicked(this);
			viewHelper.id(R.id.stb_wanna).clicked(this);
			// Resets the expand box to collapsed, matching the shortened description set below.
			viewHelper.id(R.id.deatils_summary_extand_cb).checked(false);
			viewHelper.id(R.id.deatils_summary_extand_cb).getCheckBox().setOnCheckedChangeListener(this);
			viewHelper.id(R.id.deatils_summary).text(details
					.getSummary());
			viewHelper.id(R.id.deatils_comment).text("("
					+ details.getCommentCount() + ")");

			// When the shared "comment" flag is true, the shown count goes up by one and the flag
			// is cleared, so the extra one appears once. Example: a count of 5 with the flag set
			// shows 6. Unboxing needs the stored value to be non-null.
			boolean isUserComment = (Boolean) ListenApp.getSharedDoc(mContext)
					.getDataValue("comment", SharedType.BOOLEAN);
			String commentText;
			if (isUserComment) {
				commentText = "已有" + (details.getCommentCount() + 1) + "评论";
				ListenApp.getSharedDoc(mContext).insertOrUpdateDoc("comment",
						false);
			} else {
				commentText = "已有" + details.getCommentCount() + "评论";
			}
			viewHelper.id(R.id.deatils_textview_comment).text(commentText);
			viewHelper.id(R.id.deatils_like).text("("
					+ details.getLikeCount() + ")");
			description = details.getDescription();
			String des = formatSummary(details.getDescription());
			viewHelper.id(R.id.details_description).text(des);
		} else {
			// The id is passed along so the callback stores the response under the same key.
			VoiceRequests.loadVoiceItem(getActivity(), detailsId,
					new VoiceDetailsCallback(this, detailsId));

		}

	}

	public void loadCommentPage(int voiceId) {
		ApiDebug.Log("comment", "update", getClass());
		// Builds an adapter from the response's "comments" array, mapping commentFields onto
		// commentViewIds in comment_item. This page, as listener, receives the adapter.
		new ApiAdapterLoader((Activity) mContext, VoiceUrls
				.latestCommentsUrl(voiceId), this).loadWithProgress("comments",
				R.layout.comment_item, VoiceRequests.commentFields,
				VoiceRequests.commentViewIds);
	}

	public void submitComment(int voiceId, String comment, int rating) {

		ApiDebug.Log("comment", VoiceUrls.commentUrl(voiceId, comment,
				rating), getClass());

		String key = userDao.getToken();
		ApiFetcher fetcher = new ApiFetcher(activity, dataListener);
		// A stored token sends the comment with it; without one the plain request is used. Either
		// way the response goes to dataListener.
		if (key != null) {
			fetcher.sendCommentWithToken(voiceId, comment, rating, key);
		} else {
			fetcher.sendComment(voiceId, comment, rating);
		}

	}

	public void setupView(View v) {
		headerView = (LinearLayout) v;

		// Every later viewHelper lookup is scoped to the header view.
		viewHelper = new AQuery(headerView);
		viewHelper.id(R.id.details_title_tv).text(
				detailsModel.getCurrentTrackName());
		ImageOptions options = new ImageOptions();
		// Rounded corners; the decoded default image shows while loading and the fallback resource
		// shows on failure.
		options.round = 15;
		options.preset = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.ic_default);
		options.fallback = R.drawable.ic_default;
		viewHelper.id(R.id.voice_item_logo).image(
				detailsModel.getCurrentTrackUrl(), options);
		viewHelper.id(R.id.voice_item_rating).getRatingBar().setRating(
				detailsModel.getRating());
		// A charge weight of 0 shows vip_status. Other values leave its layout visibility
		// unchanged.
		if (detailsModel.getChargeWeight() == 0) {
			viewHelper.id(R.id.vip_status).visible();
		}
		viewHelper.id(R.id.voice_age_min).text(detailsModel.getAgeMin());
		viewHelper.id(R.id.voice_age_max).text(detailsModel.getAgeMax());

		try {
			// getImageList must be a JSON array string. A parse error leaves the gallery without
			// an adapter, and loadDetails still runs.
			JSONArray array = new JSONArray(detailsModel.getImageList());
			ApiGalleryAdapter adapter = new ApiGalleryAdapter(mContext, array,
					R.layout.ad_gallery_item, R.id.ad_gallery_img, aq);
			adapter.setImageOptions(options);
			AdGallery gallery = (AdGallery) headerView
					.findViewById(R.id.ad_gallery);
			gallery.setSpacing(10);
			gallery.setAdapter(adapter);

			// With more than one image, the gallery starts on the second one.
			if (gallery.getAdapter().getCount() > 1) {
				gallery.setSelection(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		loadDetails();

	}

	public void appendComments(JSONArray array) {
		ApiDebug.Log(getClass(), "updateComment");
		// An empty page shows a no-more-data message instead of appending.
		if (array.length() == 0) {
			UserApp.showMessage(activity, "没有更多数据");
		} else {
			try {
				getCommentAdapter().addDataSet(array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void updateLikeCount(int like) {
		viewHelper.id(R.id.deatils_like).text("(" + like + ")");
	}

	@Override
	public void onRefresh() {

	}

	// Loads the comments that follow the last one shown.
	@Override
	public void onLoadMore() {

		// On failure commentList.stopLoadMore() is still called, matching what the -2 response path does on
		// success.
		try {
			int lastId = getLastCommentId();
			ApiDebug.Log(getClass(), "id-->" + lastId);
			// Result id -2 routes the response to DetailsCallback's append branch.
			VoiceRequests.loadComments(activity,
					detailsModel.getCurrentVoiceId(), lastId, -2, dataListener);
		} catch (JSONException e) {
			commentList.stopLoadMore();
			e.printStackTrace();
		}

	}

	public void initCommentList() {
		ApiDebug.Log(getClass(), "id-->" + detailsModel.getCurrentTrackId());
		// The list is looked up through the page-level aq, not viewHelper, because it holds the
		// header rather than sitting inside it.
		AQuery listQuery = aq.id(R.id.voice_comment_container);
		commentList = (XListView) listQuery.getView();
		commentList.setPullRefreshEnable(false);
		commentList.setPullLoadEnable(true);
		commentList.setXListViewListener(this);
		// The header is added before any adapter, which arrives later through onApiAdapterSuccess.
		// Older Android versions reject a header added after setAdapter.
		commentList.addHeaderView(headerView);
		loadCommentPage(detailsModel.getCurrentTrackId());
	}

	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		commentList.setAdapter((ListAdapter) adapter);
	}

	@Override
	public void onError(String msg, int errorCode) {
		ApiDebug.LogError(getClass(), msg, errorCode);
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean checkState) {

		// Checked shows the full description; unchecked shows the shortened form and rechecks
		// whether the box should be visible.
		if (checkState) {
			viewHelper.id(R.id.details_description)
					.text(description);
		} else {
			String des = formatSummary(description);
			viewHelper.id(R.id.details_description).text(des);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quick_comment_tv:
			Bundle b = new Bundle();
			// CommentFragment reads the current track id under "id" and replaces main_content.
			b.putInt("id", detailsModel.getCurrentTrackId());
			CommentFragment commentFragment = new CommentFragment();
			commentFragment.setArguments(b);
			FragmentUtils.replaceDefault(R.id.main_content, activity
					.getSupportFragmentManager(), commentFragment);
			break;
		case R.id.btn_all_play:
			PlayActivity.launchAtPosition(activity, detailsModel
					.getCurrentPlayList(), detailsModel.getCurrentPosition());
			break;
		case R.id.stb_download:
			ApiDebug.showLogInfo(mContext, "position--->"
					+ detailsModel.getCurrentTrackName());

			new PlaybackRequest(detailsModel.getCurrentPlaylistEntry(),activity).requestPlayback();
			break;
		case R.id.stb_wanna:
			ApiDebug.showLogInfo(activity, "like!");
			// Disabling the button after one tap stops a second like request. The -1 response then
			// updates the like count.
			v.setBackgroundResource(R.drawable.wanna_next_normal);
			v.setClickable(false);
			VoiceRequests.likeVoice(activity, detailsModel.getCurrentTrackId(),
					dataListener, -1);
			break;
		}
	}

}
