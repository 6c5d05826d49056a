/*
 * The playback screen for a playlist of stories, driving the one PlayerEngine that ListenApp
 * holds. The static launchers put a "playlist", "position" or "playListOption" extra into the
 * intent; handlIntent turns it into a Playlist and setupPlaylist opens it in the engine. When the
 * selected track has no stream yet, playTrack requests one with trackId as the key, and
 * handleResponse and handleStreamResponse store the returned URL on the track and start playback.
 * initContext and the click handlers use queryHelper and playlist, which handlIntent sets, so
 * handlIntent must run first. Between resumeContext and pauseContext the engine reports to this
 * screen through engineListener.
 */
package com.lordevex.childrenlisten.play;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.ViewAnimator;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.ImageOptions;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.analytics.UmengTimeLine;
import com.garlefen.common.api.context.AbsApiActivty;
import com.garlefen.common.api.controll.ApiGalleryAdapter;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.audio.controll.IPlayControll;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.Playlist.PlaylistPlaybackMode;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.audio.entry.Track;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.common.media.PlayerEngine;
import com.garlefen.common.media.PlayerEngineListener;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.common.util.TimeUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.app.InterstitialAd;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.dialog.ButtonBarFragment;
import com.lordevex.childrenlisten.model.PlaylistTrack;
import com.lordevex.listen.view.details.DetailsActivity;
import com.lordevex.listen.view.home.sub.settings.TimerStopFragment;
import com.lordevex.listen.view.login.LoginActivity;

import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * PlayActivity creates a media player for a content
 */
public class PlayActivity extends AbsApiActivty implements OnClickListener,
		OnSeekBarChangeListener,IDataCallbackListener,IPlayControll{
	/**
	 * The playlist resolved from the last intent; the like and detail buttons read it, and
	 * resumeContext finishes the screen when it is null.
	 */
	Playlist initialPlaylist = null;
	/**
	 * Created in handlIntent; every view lookup and click binding here goes through it.
	 */
	AQuery queryHelper;
	/**
	 * 当前播放器播放的playlist
	 */
	private Playlist playlist;
	/**
	 * When set, it replaces the "playlist" extra as the source of the list.
	 */
	PlayOption playOption;
	SeekBar seekBar;
	PlaylistEntry currentEntry = null;
	public String title;
	private ViewFlow coverFlow;
	ViewAnimator flipper;
	UmengTimeLine timeLine;
	/**
	 * Id of the track whose stream was last requested; handleResponse accepts only replies whose
	 * request code equals it, so late replies for other tracks are dropped.
	 */
	int trackId;
	/**
	 * Set to the selected track in initContext and by setTrackCollect; the share and detail
	 * buttons read it.
	 */
	public PlaylistTrack currentTrack;

	/**
	 * SINGLE_TOP reuses an instance already on top, and no extras are sent, so handlIntent falls
	 * back to the engine's current playlist. A negative request code means Android returns no
	 * result.
	 */
	public static void launch(Activity context) {
		Intent intent = new Intent(context, PlayActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivityForResult(intent, -1);
		context.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * 挑转到播放也面
	 * 
	 * @param context
	 *            :当前启动activity的上下文
	 * @param playlist
	 *            ：播放的列表
	 */
	public static void launchWithPlaylist(Activity context, Playlist playlist) {
		// No position extra is sent, so setupPlaylist selects index 0 of a new playlist.
		Intent intent = new Intent(context, PlayActivity.class);
		ApiDebug.Log(PlayActivity.class,
				"playlist--->" + playlist.size());
		intent.putExtra("playlist", playlist);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * 跳转到播放也面
	 * 
	 * @param context
	 * @param playlist
	 * @param position
	 *            播放的index
	 */
	public static void launchAtPosition(Activity context, Playlist playlist,
			int position) {
		Intent intent = new Intent(context, PlayActivity.class);
		ApiDebug.Log("playlist",
				"playlist-->" + playlist.size(),PlayActivity.class);
		intent.putExtra("playlist", playlist);
		intent.putExtra("position", position);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * The option carries a list type, key and data, which handlIntent parses with
	 * PlaylistJsonParser.
	 */
	public static void launchWithOption(Activity context, PlayOption option,
			int position) {
		Intent intent = new Intent(context, PlayActivity.class);
		intent.putExtra("playListOption", option);
		intent.putExtra("position", position);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}


	/**
	 * 播放页面是否加载完毕
	 */
	private boolean streamReady = false;

	/**
	 * Registered with ListenApp only between resumeContext and pauseContext.
	 */
	private PlayerEngineListener engineListener = new PlaybackUiListener(this);

	/**
	 * 打开播放列表并播放选中的歌曲
	 * 
	 * @param playlist
	 */
	private void setupPlaylist(Playlist playlist) {
		// A null playlist changes nothing here; initialPlaylist is then null too, so resumeContext
		// shows a message and finishes.
		if (playlist != null) {
			// With one track, prev and next are greyed out and disabled; an empty list shows a
			// message and finishes before the engine sees it.
			if (playlist.size() == 1) {
				queryHelper.id(R.id.btn_prv_music)
						.image(R.drawable.prv_disable).enabled(false);
				queryHelper.id(R.id.btn_next_music)
						.image(R.drawable.next_disable).enabled(false);
			}
			if (playlist.size() == 0) {
				UserApp.showMessage(this, "没有可以播放的列表");
				finish();
				return;
			}
			this.playlist = playlist;

			// A reference check: if the engine already holds this very instance, playback goes on
			// untouched. Otherwise the list is opened at the "position" extra, e.g. 3 selects the
			// fourth entry, and that track starts.
			if (this.playlist != getPlayer().getPlaylist()) {
				// playlist changed
				int index = getIntent().getIntExtra("position", 0);
				playlist.select(index);
				getPlayer().openPlaylist(this.playlist);
				playTrack(playlist.getSelectedTrack().getTrack());
			}
		}
	}

	/**
	 * 播放一首歌
	 * 
	 * @param track
	 */
	private void playTrack(Track track) {
		trackId = track.getId();
		ApiDebug.Log(getClass(), "id-->" + trackId);
		String stream = track.getStream();

		// Every track is cast to PlaylistTrack; a track number of 0 marks a track that is
		// requested without a token.
		int trackNumber = ((PlaylistTrack) track).getTrackNumber();
		// check if we have track stream already
		if (stream != null) {
			// play the track stream
			getPlayer().play();
		} else {
			// Track number 0 is requested by id alone. Other tracks send the stored access token,
			// or fall back to the id request when none is stored. Either way the reply reaches
			// handleResponse.
			if (trackNumber == 0) {
				VoiceRequests.applyPlayById(this, trackId, this);
			} else {
				// 非免费歌曲
				BasicHandleToken basicHandleToken = new BasicHandleToken(this,
						BasicHandleToken.getOauthUserName(this));
				String token = basicHandleToken
						.fetchToken(TokenType.ACCESS_TOKEN);
				if (token != null) {
					VoiceRequests.applyPlayByToken(this, trackId, token, this);
				} else {
					VoiceRequests.applyPlayById(this, trackId, this);
				}
			}
		}
	}

	/** Ui setup */

	/**
	 * 加载封面列表
	 * 
	 * @param track
	 */
	private void loadCoverFlow(PlaylistTrack track) {
		// The file path holds a JSON array of cover images for the ViewFlow gallery. Without it,
		// the gallery is hidden and a single cover loads from the track URL. Unparsable JSON only
		// prints a stack trace and leaves the gallery empty.
		if(track.getFilePath() != null){
			try {
				JSONArray jsonArray = new JSONArray(track.getFilePath());

				ApiGalleryAdapter adapter = new ApiGalleryAdapter(this,
						jsonArray, R.layout.coverflow_list,
						R.id.coverflow_list_image, new AQuery(this));
			
				ImageOptions options = new ImageOptions();
				// The preset bitmap shows while an image loads, the fallback when loading fails.
				options.preset = (BitmapFactory.decodeResource(getApiContext()
						.getResources(), R.drawable.default_home_image));
				options.fallback = R.drawable.default_home_image;
				adapter.setImageOptions(options);

				coverFlow = (ViewFlow) findViewById(R.id.player_coverflow);
				coverFlow.setAdapter(adapter, jsonArray.length());

				CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.player_coverflow_indicator);

				// The first cover is selected before the indicator is attached.
				coverFlow.setSelection(0);
				coverFlow.setFlowIndicator(indicator);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			queryHelper.id(R.id.coverflow_imgview).gone();
			queryHelper.id(R.id.imageview_cover_default).image(track.getUrl()).visible();
		}
	}

	/**
	 * 处理播放页面获取的回调
	 * 
	 * @param result
	 */
	private void handleStreamResponse(JSONObject result) {
		JSONObject dataObj;
		try {
			Log.i("test","result-->"+result.toString());
			
			// On success the stream URL sits at data.answer.absoluteDownloadUrl; it is stored on
			// the selected track before play() so the engine can use it.
			if (result.getBoolean("success")) {
				dataObj = result.getJSONObject("data");
				JSONObject answerObj = dataObj.getJSONObject("answer");

				String streamUrl = answerObj.getString("absoluteDownloadUrl");

				playlist.getSelectedTrack().getTrack()
						.setStream(streamUrl);
				getPlayer().play();
				streamReady = true;
			} else {
				// In login mode, error code 1 sends the user to log in, code 3 means the monthly
				// play limit is reached and closes the screen, and any other code still reads the
				// URL as on success. A missing field throws JSONException, which goes to
				// analytics. Outside login mode a dialog that cannot be dismissed is shown
				// instead.
				if (ListenApp.isLoginMode) {

					if (result.getInt("errorCode") == 1) {//资源不是免费资源，登陆后才能播放！
						UserApp.showMessage(this, "该资源不是免费资源，登陆后才能播放！");
						LoginActivity.startNewTask(this);
					}else if(result.getInt("errorCode") == 3){//播放受限
						UserApp.showMessage(this, "已达到本月播放次数上限，请选择其他免费资源播放");
						finish();
					}else{
					
						dataObj = result.getJSONObject("data");
						JSONObject answerObj = dataObj.getJSONObject("answer");

						String streamUrl = answerObj
								.getString("absoluteDownloadUrl");

						playlist.getSelectedTrack().getTrack()
								.setStream(streamUrl);

						getPlayer().play();
						streamReady = true;
					}
				}else{
					ButtonBarFragment fragment = ButtonBarFragment.newInstance(R.layout.dialog_permission_correct);
					fragment.setCancelable(false);
					fragment.show(getSupportFragmentManager(), "package");
					fragment.setClickListener(new ControlClickListener(this,fragment));
				}
			}
			
		} catch (JSONException e) {
			UmengAnalytics.reportError(getApiContext(), e);
			e.printStackTrace();

		}
	}

	/**
	 * The engine belongs to the application, so playback outlives this activity and other screens
	 * share it.
	 */
	private PlayerEngine getPlayer() {
		return ListenApp.getInstance().getPlayerEngine();
	}

	public void bindViews() {
		queryHelper.id(R.id.btn_like).clicked(this);
		queryHelper.id(R.id.btn_share).clicked(this);
		queryHelper.id(R.id.btn_download).clicked(this);
		queryHelper.id(R.id.btn_detail).clicked(this);
		queryHelper.id(R.id.btn_timer_stop).clicked(this);
	}

	public void handleResponse(JSONObject json, int requestCode,
			AjaxStatus status) {
		// The like request passes -1 as its code, so its replies are ignored here. Status 200 is
		// parsed; 403 opens login in a new task; every other status, 401 included, opens login
		// normally; each non-200 status closes this screen.
		if (requestCode != -1 && requestCode == trackId) {// 播放
			switch (status.getCode()) {
			case 200:
				handleStreamResponse(json);
				break;
			case 401:
				UserApp.showMessage(ListenApp.getInstance(), "请重新登录");
				LoginActivity.start(this);
				finish();
				break;
			case 403:
				UserApp.showMessage(ListenApp.getInstance(), "请重新登录");
				LoginActivity.startNewTask(this);
				finish();
				break;
			default:
				UserApp.showMessage(ListenApp.getInstance(), "请重新登录");
				LoginActivity.start(this);
				finish();
				break;
			}
		}
	}


	public void back(View v) {
		this.onBackPressed();
	}

	@Override
	public void handlIntent(Intent intent) {
		// setIntent makes a re-delivered intent the one getIntent() returns.
		queryHelper = new AQuery(this);
		// A re-delivered intent becomes getIntent(), so the playlist, option and position all come
		// from it. A non-null option always overrides the playlist extra, and the engine's current
		// playlist is the last fallback.
		setIntent(intent);
		initialPlaylist = (Playlist) getIntent().getSerializableExtra(
				"playlist");
		playOption = (PlayOption) intent
				.getSerializableExtra("playListOption");
		if (playOption != null) {
			initialPlaylist = PlaylistJsonParser.loadPlaylist(
					playOption.listType, playOption.listKey, playOption.listData);
		}
		if (initialPlaylist == null) {
			// show prev playlist
			initialPlaylist = getPlayer().getPlaylist();
		}
		setupPlaylist(initialPlaylist);
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		// Portrait is forced before the views are wired.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// controll button listeners, fetch ui elements
		bindViews();
		// init player state
		seekBar = (SeekBar) findViewById(R.id.sb_player);
		seekBar.setOnSeekBarChangeListener(this);
		initControllListener();
		flipper = (ViewAnimator) findViewById(R.id.flipper);
		// The playlist button gets its own listener instead of onClick.
		queryHelper.id(R.id.btn_menu_list).clicked(
				new PlaylistOpenListener(this));

		// load cover flow (no playlist: resumeContext tells "没有播放" and finishes)
		if (playlist != null) {
		// Shows the covers of the track the playlist has selected.
		currentTrack = (PlaylistTrack) playlist.getSelectedTrack()
				.getTrack();
		loadCoverFlow(currentTrack);
		}
		// Math.random() lies in [0, 1), so about one screen opening in ten requests an
		// interstitial ad.
		if(Math.random()<0.1){//加载插屏广告
			InterstitialAd ad =	InterstitialAd.create(this);
			ad.adManager.requestad();
		}
	}

	@Override
	public void initControllListener() {
		queryHelper.id(R.id.btn_play).clicked(this);
		queryHelper.id(R.id.btn_pause).clicked(this);
		queryHelper.id(R.id.btn_prv_music).clicked(this);
		queryHelper.id(R.id.btn_next_music).clicked(this);
	}

	@Override
	public void initSeekBarStatus() {
		// Resets bar and both time labels to zero and disables seeking.
		seekBar.setProgress(0);
		seekBar.setEnabled(false);
		queryHelper.id(R.id.txt_play_time).text(
				TimeUtils.secondsToString(0));
		queryHelper.id(R.id.txt_total_time).text(
				TimeUtils.secondsToString(0));
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.activity_listen_player, container);
	}

	/**
	 * Clears the buffered part of the bar before moving to the next track.
	 */
	@Override
	public void next() {
		// reset seekbar secondary progress
		queryHelper.id(R.id.sb_player).getSeekBar()
				.setSecondaryProgress(0);
		// stop playing current track
		getPlayer().next();
	}

	@Override
	public void onBackPressed() {
		ApiDebug.Log(getClass(),"count-->"+ getSupportFragmentManager().getBackStackEntryCount());
		// Open fragments are popped first; if popping fails the screen closes. With no back stack,
		// the playlist loader view is handed to the flipper call, and any other view tries one
		// more pop before finishing.
		if(getSupportFragmentManager().getBackStackEntryCount()>0){
			if(!getSupportFragmentManager().popBackStackImmediate()){
				finish();
			}
		}else{
			switch (flipper.getCurrentView().getId()) {
			case R.id.playlist_loader:
				com.f.a.a.a.a.a(flipper, com.f.a.a.a.b.LEFT_RIGHT);
				break;
			default:
				if(getSupportFragmentManager().popBackStackImmediate()){
					
				}else{
					finish();		
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_play:
			play();
			break;
		case R.id.btn_pause:
			pause();
			break;
		case R.id.btn_prv_music:
			prev();
			break;
		case R.id.btn_next_music:
			next();
			break;
		case R.id.btn_like:
	        UserApp.showMessage(this, "赞一下!");
	        // The like goes out with request code -1, so handleResponse never acts on its reply.
	        VoiceRequests.likeVoice(this, initialPlaylist.getSelectedTrack().getTrack().getId(), this, -1);	
	        break;
		case R.id.btn_detail:
			DetailsActivity.start(this, initialPlaylist,
					initialPlaylist.getSelectedIndex(),currentTrack.getDuration());
			break;
		case R.id.btn_share: {// 分享
			
			// The share template is cached under "sharedtext"; on first use it is read from the
			// stored config at voiceShareText.value. Any failure, such as no config, falls back to
			// the bare placeholder.
			String shareText = ListenApp.getSharedDoc(
					getApiContext()).getDataValue("sharedtext");
			if(shareText == null){
				String config = ListenApp.getSharedDoc(
						getApiContext()).getDataValue("config");
				try {
					shareText = new JSONObject(config).getJSONObject("voiceShareText").getString("value");
					ListenApp.getSharedDoc(getApiContext()).insertOrUpdateDoc("sharedtext",shareText);
				} catch (Exception e) {
					// no stored config, or no share text in it: the story's name alone is shared
					e.printStackTrace();
					shareText = "${voiceName}";
				}
				
			}
			String trackName = currentTrack.getName();
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			// The first ${voiceName} is replaced by the track name, e.g. template "听${voiceName}"
			// and name "小熊" give "听小熊". quoteReplacement keeps any $ or \ in the name literal. A
			// fixed phrase is then removed once.
			shareIntent.putExtra(
					Intent.EXTRA_TEXT,
					shareText.replaceFirst("\\$\\{voiceName\\}", Matcher.quoteReplacement(trackName)).replaceFirst("星光童话", ""));
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent, "分享"));
		}

			break;
		case R.id.btn_timer_stop:// 定时停止
			TimerStopFragment stopFragment = new TimerStopFragment();
			// The timer fragment is shown in the send_comment_fragment container.
			FragmentUtils.replaceCustonAnimations(R.id.send_comment_fragment, getSupportFragmentManager(), stopFragment, true);
			break;
		case R.id.btn_download: // 下载
			// A playback request is made only when the download manager has no file path for the
			// entry; otherwise the user is told it is already on the shelf.
			if(ListenApp.getInstance().getDownloadManager().getFilePath(currentEntry) == null){
				new PlaybackRequest(currentEntry, this).requestPlayback();
			}else{
				UserApp.showMessage(getApiContext(), "该故事已经在书架里面了");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ready flag is cleared whenever the screen is paused or destroyed.
		streamReady = false;
	}

	@Override
	public void onError(int code, String message) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		streamReady = false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Log.d(ListenApp.logTag, "prgress -->" + progress);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		Log.d(ListenApp.logTag, "stop-->" + seekBar.getProgress());
		// Bar progress is multiplied by 1000 before seeking, e.g. 75 gives seekto(75000).
		getPlayer().seekto(seekBar.getProgress() * 1000);
	}

	@Override
	public void onSuccess(Object result, int requestCode, AjaxStatus status) {
		handleResponse((JSONObject) result, requestCode, status);
	}

	/**
	 * Acts as a toggle: pauses when playing and resumes otherwise.
	 */
	@Override
	public void pause() {
		// pause current track
		if (getPlayer().isPlaying()) {
			getPlayer().pause();
		} else {
			getPlayer().play();
		}
	}

	@Override
	public void pauseContext() {
		UmengAnalytics.basicPause(this);
		// Detaching the listener keeps engine events from reaching this screen while it is paused.
		ListenApp.getInstance().setEngineListener(null);
	}

	@Override
	public void play() {
		// Calling play() only when stopped keeps the button from restarting a track that is
		// already playing.
		if (!getPlayer().isPlaying()) {
			getPlayer().play();
		}
	}

	@Override
	public void prev() {
		// reset seekbar secondary progress
		queryHelper.id(R.id.sb_player).getSeekBar()
				.setSecondaryProgress(0);
		// stop playing current track
		getPlayer().prev();
	}

	@Override
	public void repeat() {
		// Toggles: from any mode other than REPEAT it switches to REPEAT, and from REPEAT back to
		// NORMAL.
		if (!getPlayer().getPlaybackMode()
				.equals(PlaylistPlaybackMode.REPEAT)) {
			Log.d(ListenApp.logTag, "REPEAT");
			getPlayer().setPlaybackMode(PlaylistPlaybackMode.REPEAT);
		} else {
			// repetition enabled -> back to normal mode
			Log.d(ListenApp.logTag, "NORMAL");
			getPlayer().setPlaybackMode(
					PlaylistPlaybackMode.NORMAL);
		}
	}

	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		Log.i(ListenApp.logTag, "PlayerActivity.onResume");
		// The loading indicator is shown on every resume.
		queryHelper.id(R.id.loadingind).visible();
		if (initialPlaylist != null) {
			// set ui listener
			ListenApp.getInstance().setEngineListener(engineListener);
			if (getPlayer()!= null) {
				// Replays the engine's current track onto the fresh views, since track changes
				// that happened while paused were not delivered.
				engineListener.onTrackChanged(getPlayer().getPlaylist()
						.getSelectedTrack());
				// a track already playing also shows its pause button
				if (getPlayer().isPlaying()) engineListener.onTrackStart();
			}
		} else {
			UserApp.showMessage(this, "没有播放");
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void stop() {
		// Stops the shared engine, which affects playback for the whole app.
		ListenApp.getInstance().getPlayerEngine().stop();
	}

	// the track now shown, also when the same track comes again
	public void setTrackCollect(PlaylistTrack track) {
		// The same track may be passed again; currentTrack is still overwritten.
		currentTrack = track;
	}
}
