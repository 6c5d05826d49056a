/*
 * Mirrors player engine events onto PlayActivity by reading and writing the activity's seekBar,
 * queryHelper views, current entry, track and analytics timeline fields directly. onTrackChanged
 * sets the seek bar maximum to the track duration in seconds, the same unit onTrackProgress and
 * onTrackBuffering then fill in, so progress only lines up after a track change has run. The
 * onTrachPrev and next callbacks just hand off to the activity.
 */
package com.lordevex.childrenlisten.play;

import android.util.Log;

import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.analytics.UmengTimeLine;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.media.PlayerEngineListener;
import com.garlefen.common.util.TimeUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;

class PlaybackUiListener implements PlayerEngineListener {

	final PlayActivity activity;

	PlaybackUiListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrachPrev() {
		activity.prev();
	}

	@Override
	public void onTrackBuffering(int percent) {
		// The loading indicator hides once more than 10 percent is buffered; onTrackProgress also
		// hides it once playback passes 0 seconds.
		if (percent > 10) {
			activity.queryHelper.id(R.id.loadingind).gone();
		}
		// Dividing by 100.0 keeps the fraction from truncating to 0; e.g. a max of 300 and percent
		// 40 give 0.4 and a secondary progress of 120.
		float fraction = (float) (percent / 100.0);
		int bufferedProgress = (int) (activity.seekBar.getMax() * fraction);
		ApiDebug.Log("progress", "seconde"+bufferedProgress + "max" + activity.seekBar.getMax() 
				+"per"+fraction+"percent->"+percent, getClass());
		activity.seekBar.setSecondaryProgress(bufferedProgress);
	}

	@Override
	public void onTrackChanged(PlaylistEntry entry) {
		Log.i("test","Player [playing onchange] "+entry.getTrack().getName()+"during time"+entry.getTrack().getDuration());
		activity.currentEntry = entry;
		activity.title = entry.getTrack().getName();

		// Because the shown title is compared with the new name, a repeated event for the same
		// track skips the reset and timeline restart but still refreshes the collect state and
		// duration below.
		if (!activity.queryHelper.id(R.id.track_title).getText().toString().equals(entry.getTrack().getName())) {
			if (!activity.queryHelper.id(R.id.loadingind).getView().isShown()) {
				activity.queryHelper.id(R.id.loadingind).visible();
			}
			activity.initSeekBarStatus();
			activity.queryHelper.id(R.id.track_title).text(entry.getTrack().getName());
			activity.queryHelper.id(R.id.track_title).getView().setFocusable(true);
			activity. queryHelper.id(R.id.track_title).getView().setFocusableInTouchMode(true);

			activity.currentTrack = (PlaylistTrack) entry.getTrack();

			// The previous timeline is closed before a new one opens; on the first change there is
			// none to close.
			if (activity.timeLine != null) {
				UmengAnalytics.reportUseTime(activity.timeLine.isEnd());
			}
			activity.timeLine = new UmengTimeLine(activity, "play", String.valueOf(activity.trackId));
			UmengAnalytics.reportUseTime(activity.timeLine.isBegin());
		}

		// This runs on every call, so the seek bar range and total time always follow the latest
		// entry.
		activity.setTrackCollect(((PlaylistTrack) entry.getTrack()));
		
		activity.seekBar.setMax(entry.getTrack().getDuration());
		activity.queryHelper.id(R.id.txt_total_time).text(TimeUtils.secondsToString(entry.getTrack().getDuration()));

	}

	@Override
	public void onTrackNext() {

		activity.next();

	}

	@Override
	public void onTrackPause() {
		activity.queryHelper.id(R.id.counter).visible();
		activity.queryHelper.id(R.id.pause).invisible();

	}

	@Override
	public void onTrackProgress(int seconds) {
		if (seconds>0&&activity.queryHelper.id(R.id.loadingind).getView().isShown()) {
			activity.queryHelper.id(R.id.loadingind).gone();
		}
		activity.queryHelper.id(R.id.txt_play_time).text(TimeUtils.secondsToString(seconds));
		activity.seekBar.setProgress(seconds);

	}

	/**
	 * Enables seeking and swaps the counter and pause views back, the reverse of onTrackPause, and
	 * always returns true.
	 */
	@Override
	public boolean onTrackStart() {
		activity.seekBar.setEnabled(true);
		activity.queryHelper.id(R.id.counter).invisible();
		activity.queryHelper.id(R.id.pause).visible();

		return true;
	}

	@Override
	public void onTrackStop() {
		activity.initSeekBarStatus();

		Log.d(ListenApp.logTag, "stop");

	}

	@Override
	public void onTrackStreamError() {
		activity.queryHelper.id(R.id.loadingind).text("该故事出错,请收听其他故事");

	}

}
