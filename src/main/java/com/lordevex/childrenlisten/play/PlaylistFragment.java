package com.lordevex.childrenlisten.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.lordevex.childrenlisten.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Shows the track names of the playlist passed in its arguments; tapping one relaunches
 * PlayActivity at that position.
 */
public class PlaylistFragment extends AbsApiFragment implements AdapterView.OnItemClickListener {

	private Playlist playlist;

	AQuery viewHelper;

	@Override
	public void handleArguments(Bundle bundle, Bundle bundle1) {
		// Both branches yield the same value; a missing key leaves playlist null, while
		// initContext requires it non-null.
		Serializable serializable = (Serializable) ((bundle.getSerializable("playlist") == null) ? ((Serializable) (null)) : ((Serializable) (bundle
				.getSerializable("playlist"))));
		
		playlist =(Playlist) serializable;
	}

	@Override
	public void initContext(Bundle bundle) {
		ListView listview = (ListView) getView().findViewById(R.id.play_list);
		PlaylistEntry playlistentry[] = playlist.getAllTracks();
		ArrayList<CharSequence> arraylist = new ArrayList<CharSequence>();
		int j = playlistentry.length;
		// Names are added in playlist order so a row index equals the track index.
		for (int i = 0; i < j; i++) {
			PlaylistEntry playlistentry1 = playlistentry[i];
			arraylist.add(playlistentry1.getTrack().getName());
		}

		listview.setOnItemClickListener(this);
		listview.setAdapter(new ArrayAdapter<CharSequence>(getActivity(),
				 R.layout.dark_list_item, R.id.label, arraylist));

	}

	@Override
	public View initView(LayoutInflater layoutinflater, ViewGroup viewgroup) {
		return layoutinflater.inflate(R.layout.playlist_include, null, false);
	}

	@Override
	// 选播
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// ArrayAdapter uses the position as the row id, so l is the index into the playlist.
		PlayActivity.launchAtPosition(getActivity(), this.playlist, (int) l);
	}

	@Override
	public void pauseContext() {
		// viewHelper is created in resumeContext, so a pause must follow a resume.
		viewHelper.id(R.id.play_list).visible();
	}

	@Override
	public void resumeContext() {
		viewHelper = new AQuery(getActivity());
		viewHelper.id(R.id.back).visible();
		viewHelper.id(R.id.play_list).invisible();
		
	}

}
