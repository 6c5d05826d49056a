/*
 * On click, builds a PlaylistFragment whose arguments carry the activity's initialPlaylist under
 * the "playlist" key that PlaylistFragment reads, then swaps it into the content_play container.
 */
package com.lordevex.childrenlisten.play;

import android.os.Bundle;
import android.view.View;

import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.R;

//播放列表按钮点击事件观察者
class PlaylistOpenListener implements View.OnClickListener {

	final PlayActivity activity;

	PlaylistOpenListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PlaylistFragment playlistFragment = new PlaylistFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("playlist", activity.initialPlaylist);
		playlistFragment.setArguments(bundle);
		FragmentUtils.replaceDefault(R.id.content_play, activity.getSupportFragmentManager(), playlistFragment);

	}
}
