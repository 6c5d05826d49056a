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

import java.util.ArrayList;

/**
 * Lists the track names of a Playlist passed in its arguments and restarts PlayActivity at the
 * tapped track. handleArguments must run before initContext, and resumeContext creates viewHelper,
 * which pauseContext then uses to show the play_list view again.
 */
public class PlaylistFragment extends AbsApiFragment implements AdapterView.OnItemClickListener {

	private Playlist playlist;

	AQuery viewHelper;

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// A missing key leaves playlist null, while initContext requires it non-null.
		playlist = (Playlist) arguments.getSerializable("playlist");
	}

	@Override
	public void initContext(Bundle bundle) {
		ListView listView = (ListView) getView().findViewById(R.id.play_list);
		PlaylistEntry entries[] = playlist.getAllTracks();
		// Names are added in playlist order, so each row position equals the track's index in the
		// playlist.
		ArrayList<CharSequence> trackNames = new ArrayList<CharSequence>();
		for (int i = 0; i < entries.length; i++) {
			trackNames.add(entries[i].getTrack().getName());
		}

		listView.setOnItemClickListener(this);
		listView.setAdapter(new ArrayAdapter<CharSequence>(getActivity(),
				 R.layout.dark_list_item, R.id.label, trackNames));

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.playlist_include, null, false);
	}

	@Override
	// 选播
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// ArrayAdapter uses the position as the row id, so id is the index into the playlist.
		PlayActivity.launchAtPosition(getActivity(), this.playlist, (int) id);
	}

	@Override
	public void pauseContext() {
		// Undoes the hiding done in resumeContext; the back view stays visible.
		viewHelper.id(R.id.play_list).visible();
	}

	@Override
	public void resumeContext() {
		// An AQuery bound to the activity looks ids up in the whole activity view tree, not only
		// this fragment's views.
		viewHelper = new AQuery(getActivity());
		viewHelper.id(R.id.back).visible();
		viewHelper.id(R.id.play_list).invisible();
		
	}

}
