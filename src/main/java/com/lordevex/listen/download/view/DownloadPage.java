/*
 * Shows downloads in a grid padded with empty placeholder entries in groups of three, and handles
 * playing, editing and deleting them. reloadList fetches the list from the app's DownloadManager,
 * pads it, rebuilds the playlist from entries that have a PlaylistEntry, and either replaces or
 * refreshes the grid adapter. Observer notifications are posted to the handler as a
 * DownloadRefreshTask, which reloads all downloads. Edit mode starts from the edit button or a
 * long press and ends from the finish button or a tap on an item; each switch reloads the list.
 */
package com.lordevex.listen.download.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;

import com.androidquery.AQuery;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.download.DownloadManager;
import com.garlefen.common.download.DownloadObserver;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.adapter.DownloadGridAdapter;
import com.lordevex.childrenlisten.download.task.DownloadParams;
import com.lordevex.childrenlisten.play.PlayActivity;

import java.util.ArrayList;

public class DownloadPage extends BaseController implements OnClickListener,
		OnItemClickListener, OnItemLongClickListener, DownloadObserver {
	/**
	 * Field initializers run after the BaseController constructor, so aq is already set here.
	 */
	public GridView gridView = aq.id(R.id.download_gv).getGridView();
	Playlist playlist = null;
	private Runnable refreshRunnable = new DownloadRefreshTask(this);
	/**
	 * Raw list of DownloadParams. Padding appends placeholders with a null entry after the real
	 * downloads.
	 */
	ArrayList downloadList = null;
	private boolean editMode = false;
	private DownloadManager downloadManager = ListenApp.getInstance()
			.getDownloadManager();
	/**
	 * Bound to the thread that builds the page, so refreshes posted from observer callbacks run
	 * there.
	 */
	Handler handler = new Handler();

	public DownloadPage(Context context, AQuery aquery) {
		super(context, aquery);

		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);
		reloadList(0);
	}

	// type 0 lists all downloads, type 1 only the completed ones
	final void reloadList(int type) {

		Log.d(ListenApp.logTag, "handler!!!");
		// Types 0 and 1 replace this empty list; any other type keeps it empty.
		downloadList = new ArrayList();
		switch (type) {
		case 0:
			downloadList = downloadManager.getAllDownloads();
			break;
		case 1:
			downloadList = downloadManager.getCompletedDownloads();
			break;
		}
		ApiDebug.Log(getClass(), "update view" + downloadList.size());

		DownloadGridAdapter adapter = (DownloadGridAdapter) gridView
				.getAdapter();
		// A display taller than 700 pixels pads the list to seven rows; otherwise it pads to four.
		if (getActivity().getWindowManager().getDefaultDisplay().getHeight() > 700) {
			padRows(7);
		} else {
			padRowsToFour();
		}
		// A new adapter is built when the item count changes. In edit mode one is always rebuilt,
		// because the edit flag is passed in the constructor. Otherwise the existing adapter is
		// reused with the new list.
		if ((downloadList == null)
				|| (adapter == null)
				|| (downloadList.size() != adapter.getCount())) {
			DownloadGridAdapter newAdapter = new DownloadGridAdapter(
					(Activity) mContext, editMode, this);
			newAdapter.setDownloads(downloadList);
			gridView.setAdapter(newAdapter);
		} else {
			if (editMode) {
				DownloadGridAdapter newAdapter = new DownloadGridAdapter(
						(Activity) mContext, editMode, this);
				newAdapter.setDownloads(downloadList);
				gridView.setAdapter(newAdapter);
			} else {
				adapter.setEditMode(editMode);
				adapter.setDownloads(downloadList);
				adapter.notifyDataSetChanged();
			}
		}

	}

	private void buildPlaylist() {
		playlist = new Playlist();
		for (DownloadParams entry : (ArrayList<DownloadParams>) downloadList) {
			if (entry.getEntry() != null) {
				PlaylistEntry playlistEntry = entry.getEntry();
				playlist.addPlaylistEntry(playlistEntry);
			}
		}
	}

	public void padRowsToFour() {
		padRows(4);
	}

	// Adds empty items until the grid has rowCount rows of three, or until the last row is full.
	public void padRows(int rowCount) {
		int size = downloadList.size();
		// Example with rowCount 4: 5 items get 7 placeholders, making 12. 13 items leave a
		// remainder of 1 and get 2, making 15.
		if (downloadList.size() < rowCount * 3) {
			for (int i = size; i < rowCount * 3; i++) {
				downloadList.add(i, new DownloadParams(null, null, -1, null));
			}
		} else if (downloadList.size() % 3 == 1) {
			for (int i = size; i < size + 2; i++)
				downloadList.add(i, new DownloadParams(null, null, -1, null));
		} else if (downloadList.size() % 3 == 2) {
			for (int i = size; i < size + 1; i++)
				downloadList.add(i, new DownloadParams(null, null, -1, null));
		}
		// Placeholders have no entry, so the playlist holds only real downloads, in list order.
		buildPlaylist();
	}

	public void registerObserver() {
		downloadManager.registerDownloadObserver(this);
	}

	public void deleteDownload(int position) {

		// The position comes from the delete button's tag and indexes the padded downloadList.
		DownloadParams params = (DownloadParams) downloadList
				.get(position);

		downloadManager.getProvider().removeDownload(params);

	}

	public void unregisterObserver() {
		downloadManager.deregisterDownloadObserver(this);
	}

	public void removeRefreshCallback() {
		// Drops refreshes posted by onDownloadChanged that have not run yet.
		handler.removeCallbacks(refreshRunnable);
	}

	public void bindEditButtons() {
		aq.id(R.id.download_edit).visible().clicked(this);
	}

	@Override
	public void onClick(View v) {
		ApiDebug.showLogInfo(mContext, "tag-->?" + v.getTag());
		switch (v.getId()) {
		case R.id.download_edit:
			aq.id(R.id.download_edit).gone();
			aq.id(R.id.download_edit_finish).visible().clicked(this);
			editMode = true;
			reloadList(0);
			break;
		case R.id.download_edit_finish:
			editMode = false;
			reloadList(0);
			aq.id(R.id.download_edit_finish).gone();
			aq.id(R.id.download_edit).visible().clicked(this);
			break;
		case R.id.item_delete:
			// The tag must be an Integer position; any other type throws ClassCastException.
			deleteDownload((Integer) v.getTag());
			break;
		default:
			break;
		}
	}

	@Override
	public void onDownloadChanged(DownloadManager downloadManager) {
		Log.d(ListenApp.logTag, "DownloadActivity-->downloadchange");
		// Posting instead of reloading directly keeps the grid update on the handler's thread.
		handler.post(refreshRunnable);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!editMode) {
			// Taps on placeholder positions past the playlist do nothing.
			if (position < playlist.size()) {
				PlayActivity.launchAtPosition((Activity) mContext, playlist,
						(int) id);
			}
		} else {
			// In edit mode, any item tap leaves edit mode instead of playing.
			editMode = false;

			aq.id(R.id.download_edit_finish).gone();
			aq.id(R.id.download_edit).visible().clicked(this);
			reloadList(0);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// A long press enters edit mode only when there is something playable. Returning true
		// consumes the event.
		if (playlist.size() != 0) {
			editMode = true;
			aq.id(R.id.download_edit).gone();
			aq.id(R.id.download_edit_finish).visible().clicked(this);
			reloadList(0);
		}
		return true;
	}

}
