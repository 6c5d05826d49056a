/*
 * Builds the app's network requests for voice lists, comments, playback, likes, categories,
 * accounts and subscription. Every request takes its URL from VoiceUrls and its headers from
 * RequestHeaders.build. List screens follow one path: an ApiOption is built from a URL, a row
 * layout and a pair of key and view-id arrays, and fetchApiOption hands it to an ApiAdapterLoader.
 * Every other request creates an ApiDataFetch with a listener and an expected result class (String
 * or JSONObject), then calls sendHaveCache or sendNoCache, sometimes with a progress dialog. The
 * static arrays are shared by all calls that name them.
 */
package com.lordevex.childrenlisten.api;

import android.app.Activity;
import android.content.Context;

import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.controll.options.ApiOption;
import com.garlefen.common.api.controll.options.ApiOptionFactory;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.data.AdConstants;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;

import org.json.JSONObject;

/**
 * 各种唯一请求集合
 * 
 */
public class VoiceRequests {

	/**
	 * Four comment record keys, passed with commentViewIds as a pair of equal length and matching
	 * order. Because these are plain arrays, writing an element anywhere changes what every later
	 * request passes.
	 */
	public static final String[] commentFields = new String[] {"content","score", "modifyTime","babyname"};
	public static final int[] commentViewIds = new int[] { R.id.item_comment_tv, R.id.item_comment_score, R.id.item_comment_time,
			R.id.item_comment_name};
	
	/**
	 * Used only by the two popular-voice loaders with R.layout.item_album. Here chargeWeight goes
	 * to the right_fetter view, as it does in the voice arrays.
	 */
	public static final String[] categoryFields = new String[] {"iconAbsolutePath", "name", "chargeWeight"};
	public static final int[] categoryViewIds = new int[] { R.id.category_iv, R.id.category_name, R.id.right_fetter};
	
	/**
	 * Record keys for the featured lists built by loadVoicesNoProgress and loadVoicesForceRefresh.
	 */
	public static final String[] voiceFields = new String[] {"ageRangeMin", "ageRangeMax", "chargeWeight",
																"iconAbsolutePath", "name", "summary", "score",
																"commentCount", "likeCount" };
	public static final int[] voiceViewIds = new int[] { R.id.tag1, R.id.tag2, R.id.right_fetter,
														R.id.category_iv, R.id.category_name, R.id.category_introduce, R.id.item_comment_score,
														R.id.item_voice_list_tv_chosed_hear, R.id.item_voice_display_number,
														R.id.item_userful_praise_number, R.id.item_store_number,};
	
	/**
	 * Holds the same keys as voiceFields but is a separate array, used by the category, age and
	 * recommended lists. Editing one array leaves the other unchanged.
	 */
	public static final String[] voiceListFields = new String[] {"ageRangeMin", "ageRangeMax", "chargeWeight",
																"iconAbsolutePath", "name", "summary", "score",
																"commentCount", "likeCount" };
	public static final int[] voiceListViewIds = new int[] { R.id.tag1, R.id.tag2, R.id.right_fetter,
																R.id.category_iv, R.id.category_name, R.id.category_introduce, R.id.item_comment_score,
																R.id.item_voice_list_tv_chosed_hear, R.id.item_voice_display_number,
																R.id.item_userful_praise_number, R.id.item_store_number,};
	
	/**
	 * A single key from AdConstants, paired with the one-element singleViewId.
	 */
	public static final String[] idFields = new String[] { AdConstants.absoluteBannerKey};
    public static final int[] singleViewId = new int[] { R.id.extend_iv };
    /**
     * Both category loaders pass these arrays with R.layout.item_category. The item_album layout
     * takes categoryFields instead.
     */
    public static final String[] albumFields = new String[] {"iconAbsolutePath", "name", "summary"};
	public static final int[] albumViewIds = new int[] { R.id.category_iv, R.id.category_name, R.id.category_introduce};

	/**
	 * Loads the voices of one category under the "voices" type. isRefresh and haveProgress keep
	 * whatever values ApiOptionFactory gave them, so fetchApiOption picks its branch from those
	 * values.
	 */
	public static void loadVoicesByCategory(int cid, Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.voiceListUrl(cid), R.layout.item_voice, voiceListFields, voiceListViewIds);
		fetchApiOption(activity, apiOption, listener, "voices");
	}

	/**
	 * Works like loadVoicesByCategory, but the URL also carries ageMin and ageMax. min and max are
	 * appended exactly as passed, so they must already be valid in a query string.
	 */
	public static void loadVoicesByAge(int cid, String min, String max, Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.voiceListByAgeUrl(cid, min, max), R.layout.item_voice, voiceListFields, voiceListViewIds);
		fetchApiOption(activity, apiOption, listener, "voices");
	}

	/**
	 * The commentId argument becomes the startId query value. The URL is built twice, once for the
	 * log and once for the fetch. Each build stamps its own millisecond t value, so the logged URL
	 * and the fetched URL can differ in t. applyId is handed to ApiDataFetch together with the
	 * listener.
	 */
	public static void loadComments(Activity activity, int voiceId, int commentId, int applyId,
			IDataCallbackListener listener) {
		ApiDebug.Log(VoiceRequests.class, "url->" + VoiceUrls.commentListUrl(voiceId, commentId));
		new ApiDataFetch(activity, VoiceUrls.commentListUrl(voiceId, commentId), listener, JSONObject.class, applyId).sendHaveCache(
				RequestHeaders.build(activity), ProgressDialogHelper.createDialog(activity,
						"\u6b63\u5728\u83b7\u53d6\u8bc4\u8bba\u4e2d..."));
	}
	
	/**
	 * Returns one page of a category as a raw String with no dialog. page is sent as pageno.
	 */
	public static void loadVoicesByCid(Activity activity,int cid,int page, IDataCallbackListener listener) {
		new ApiDataFetch(activity, VoiceUrls.voiceListPageUrl(cid, page), listener, String.class).sendHaveCache(
				RequestHeaders.build(activity), null);
	}
	
	public static void loadVoicesByAgeRange(Activity activity, int cid, int page, String min, String max,
			IDataCallbackListener listener) {
		new ApiDataFetch(activity, VoiceUrls.voiceListPageByAgeUrl(cid, page, min, max), listener, String.class).sendHaveCache(
				RequestHeaders.build(activity), null);
	}
	
	/**
	 * Fetches a page of cid 14 with pagesize 26, as built by featuredVoicesPageUrl.
	 */
	public static void loadFeaturedVoices(Activity activity, int page, IDataCallbackListener listener) {
		new ApiDataFetch(activity, VoiceUrls.featuredVoicesPageUrl(page), listener, String.class).sendHaveCache(
				RequestHeaders.build(activity), null);
	}
	
	/**
	 * Expects a JSONObject back. applyId is passed through to ApiDataFetch next to the listener.
	 */
	public static void likeVoice(Activity activity, int voiceId, IDataCallbackListener listener, int applyId) {
		new ApiDataFetch(activity, VoiceUrls.likeUrl(voiceId), listener, JSONObject.class, applyId).sendHaveCache(
				RequestHeaders.build(activity), null);
	}
	
	public static void loadCategories(Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.categoryListUrl(), R.layout.item_category,
				albumFields, albumViewIds);
		fetchApiOption(activity, apiOption, listener, "categories");
	}
	
	/**
	 * The only difference from loadCategories is that isRefresh is overwritten, and that flag
	 * decides the refresh branch in fetchApiOption.
	 */
	public static void loadCategoriesRefreshed(Activity activity, IApiAdapterListener listener, boolean isForceRefresh) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.categoryListUrl(), R.layout.item_category,
				albumFields, albumViewIds);
		apiOption.isRefresh = isForceRefresh;
		fetchApiOption(activity, apiOption, listener, "categories");
	}
	
	// 按刷新与进度标志选择加载方式
	private static void fetchApiOption(Activity activity, ApiOption apiOption, IApiAdapterListener listener, String type) {
		// A new loader is created on each call. The two flags pick one of four calls: for example,
		// isRefresh=true with haveProgress=false calls refresh, and false/false calls load. type
		// is passed unchanged as the first argument.
		ApiAdapterLoader loader = new ApiAdapterLoader(activity, apiOption.apiUrl, listener);
		if (apiOption.isRefresh) {
			if (apiOption.haveProgress) {
				loader.refreshWithProgress(type, apiOption.apiLayout, apiOption.apiFrom, apiOption.apiTo);
			} else {
				loader.refresh(type, apiOption.apiLayout, apiOption.apiFrom, apiOption.apiTo);
			}
		} else {
			if (apiOption.haveProgress) {
				loader.loadWithProgress(type, apiOption.apiLayout, apiOption.apiFrom, apiOption.apiTo);
			} else {
				loader.load(type, apiOption.apiLayout, apiOption.apiFrom, apiOption.apiTo);
			}
		}
		
	}
	
	/**
	 * Device sign-in takes a Context, so no Activity is needed, and passes no dialog.
	 */
	public static void registerDevice(final Context context,
			IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.deviceSignInUrl(), listener, String.class).sendHaveCache(
				RequestHeaders.build(context), null);
	}
	
	/**
	 * Uses sendNoCache, unlike the list, like and play requests.
	 */
	public static void signInAccount(final Context context, String accessToken,
			IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.accountSignInUrl(accessToken), listener, String.class).sendNoCache(
				RequestHeaders.build(context), null);
	}

	public static void requestPasswordReset(Context context, String telephone,
			IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.applyResetPasswordUrl(telephone), listener, String.class).sendNoCache(
				RequestHeaders.build(context), ProgressDialogHelper.createDialog(context,
						"\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801\u4e2d..."));
	}
	
	/**
	 * Sent with sendNoCache and a progress dialog. resetPasswordUrl places telephone, password and
	 * verificationCode into the query in that order.
	 */
	public static void resetPassword(Context context, String telephone, String password,
			String verificationCode, IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.resetPasswordUrl(telephone, password, verificationCode), listener, String.class).sendNoCache(
				RequestHeaders.build(context), ProgressDialogHelper.createDialog(context, 
						"\u6b63\u5728\u91cd\u7f6e\u5bc6\u7801\u4e2d..."));
	}
	
	/**
	 * Loads the featured list without a progress dialog. haveProgress must be set before
	 * fetchApiOption reads it, and isForceRefresh then chooses between refresh and load.
	 */
	public static void loadVoicesForceRefresh(Activity activity, IApiAdapterListener listener, boolean isForceRefresh) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.featuredVoicesUrl(), R.layout.item_voice,
				voiceFields, voiceViewIds);
		apiOption.haveProgress = false;
		apiOption.isRefresh = isForceRefresh;
		fetchApiOption(activity, apiOption, listener, "voices");
	}
	
	/**
	 * voiceId is used twice: as the id query value and as the extra int given to ApiDataFetch.
	 */
	public static void applyPlayById(Context context, int voiceId, IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.playUrl(voiceId), listener, JSONObject.class, voiceId).sendHaveCache(
				RequestHeaders.build(context), null);
	}
	
	public static void applyPlayByToken(Context context, int voiceId, final String token,
			IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.playWithTokenUrl(voiceId, token), listener, JSONObject.class, voiceId).sendHaveCache(
				RequestHeaders.build(context), null);
	}
	
	/**
	 * The URL comes from popularVoicesPageUrl, that is, cid 13 with pageno = page. id is passed to
	 * ApiDataFetch as its extra int.
	 */
	public static void loadFeaturedPage(Activity activity, int page, int id, IDataCallbackListener listener) {
		String url =VoiceUrls.popularVoicesPageUrl(page);
		ApiDebug.Log(VoiceRequests.class, "url->" + url);
		new ApiDataFetch(activity, url, listener, String.class, id).sendHaveCache(
				RequestHeaders.build(activity), null);
	}
	
	/**
	 * Loads the cid 15 list with the item_voice row layout and the voiceList arrays.
	 */
	public static void loadRecommendedVoices(Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.funVoicesUrl(), R.layout.item_voice,
				voiceListFields, voiceListViewIds);
		fetchApiOption(activity, apiOption, listener, "voices");
	}

	/**
	 * Loads the same list as loadVoicesForceRefresh, but isRefresh keeps its factory value.
	 */
	public static void loadVoicesNoProgress(Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.featuredVoicesUrl(), R.layout.item_voice, 
				voiceFields, voiceViewIds);
		apiOption.haveProgress = false;
		fetchApiOption(activity, apiOption, listener, "voices");
	}
	
	/**
	 * The argument named cid becomes the id query value of voiceItemUrl.
	 */
	public static void loadVoiceItem(Context context, int cid, IDataCallbackListener listener) {
		new ApiDataFetch(context, VoiceUrls.voiceItemUrl(cid), listener, String.class).sendHaveCache(
				RequestHeaders.build(context), null);
	}

	/**
	 * Loads the cid 13 list with pagesize 26, drawn with item_album and the category arrays, yet
	 * still requested under the "voices" type.
	 */
	public static void loadPopularVoices(Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.popularVoicesUrl(), R.layout.item_album,
				categoryFields, categoryViewIds);
		fetchApiOption(activity, apiOption, listener, "voices");
	}

	/**
	 * Forces the refresh branch, while haveProgress keeps its factory value.
	 */
	public static void loadPopularVoicesRefresh(Activity activity, IApiAdapterListener listener) {
		ApiOption apiOption = ApiOptionFactory.getApiOption(VoiceUrls.popularVoicesUrl(), R.layout.item_album,
				categoryFields, categoryViewIds);
		apiOption.isRefresh = true;
		fetchApiOption(activity, apiOption, listener, "voices");
	}
	
	/**
	 * The string passed as telephone becomes the access_token value in unsubscribeUrl. The request
	 * goes through sendNoCache with a progress dialog.
	 */
	public static void unsubscribeProduct(Context context, String telephone,
			final IDataCallbackListener listener) {
		new ApiDataFetch(context,
				VoiceUrls.unsubscribeUrl(telephone), listener, String.class).sendNoCache(
				RequestHeaders.build(context), ProgressDialogHelper.createDialog(context,
						"\u6b63\u5728\u9000\u8ba2\u4e2d..."));
	}

}
