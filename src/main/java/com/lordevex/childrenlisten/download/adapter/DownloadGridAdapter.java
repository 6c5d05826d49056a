/*
 * Builds one grid cell per DownloadParams on every getView call. A cell is a vertical layout
 * holding a cover 200 pixels high loaded from the track URL and the track name, with the progress
 * appended until it reaches 100. In edit mode it also gets a delete button. The button goes
 * through ConfirmClick, which shows a confirm dialog and passes the button to the listener given
 * at construction only when the positive button is pressed. setDownloads and setEditMode just swap
 * state, so the caller must refresh the grid afterwards.
 */
package com.lordevex.childrenlisten.download.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.garlefen.common.audio.entry.Track;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.dialog.ConfirmDeleteDialog;
import com.lordevex.childrenlisten.download.task.DownloadParams;

import java.util.ArrayList;

/**
 * Grid cells of the bookshelf: cover, name (with the percentage while downloading) and, in edit
 * mode, a delete button (id item_delete, tag = position) that asks to confirm. Placeholder items stay empty.
 */
public class DownloadGridAdapter extends BaseAdapter {

	private Activity activity;
	private boolean editMode;
	private View.OnClickListener clickListener;
	/**
	 * Starts empty, so getCount is 0 before setDownloads. setDownloads keeps the caller's list
	 * itself, not a copy.
	 */
	private ArrayList<DownloadParams> downloads = new ArrayList<DownloadParams>();

	public DownloadGridAdapter(Activity activity, boolean editMode, View.OnClickListener clickListener) {
		this.activity = activity;
		this.editMode = editMode;
		this.clickListener = clickListener;
	}

	public void setDownloads(ArrayList<DownloadParams> downloads) {
		this.downloads = downloads;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return downloads.size();
	}

	@Override
	public Object getItem(int position) {
		return downloads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so every cell is rebuilt from scratch.
		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		DownloadParams params = downloads.get(position);
		// An item without an entry returns the bare layout, which still fills a grid slot.
		if (params.getEntry() == null) {
			return cell;
		}
		Track track = params.getEntry().getTrack();
		ImageView cover = new ImageView(activity);
		cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
		new AQuery(activity).id(cover).image(track.getUrl());
		TextView name = new TextView(activity);
		// For example, progress 42 shows "Name 42%", while 100 shows just the name.
		name.setText(params.getProgress() == 100 ? track.getName() : track.getName() + " " + params.getProgress() + "%");
		cell.addView(name);
		if (editMode) {
			Button delete = new Button(activity);
			delete.setId(R.id.item_delete);
			delete.setText("删除");
			// Not focusable, so the grid can still receive item clicks on the rest of the cell.
			delete.setFocusable(false);
			delete.setTag(Integer.valueOf(position));
			delete.setOnClickListener(new ConfirmClick());
			cell.addView(delete);
		}
		return cell;
	}

	// asks "是否删除?" first; OK hands the delete button to the page's listener
	class ConfirmClick implements View.OnClickListener, DialogInterface.OnClickListener {
		View button;

		public void onClick(View v) {
			button = v;
			// The cast requires the adapter's activity to be a FragmentActivity. This object is
			// also the dialog's button callback.
			ConfirmDeleteDialog.newInstance("删除", this).show(((FragmentActivity) activity).getSupportFragmentManager(), "delete");
		}

		public void onClick(DialogInterface dialog, int which) {
			// Any other button, or dismissing the dialog, leaves the item alone.
			if (which == DialogInterface.BUTTON_POSITIVE) {
				clickListener.onClick(button);
			}
		}
	}
}
