/*
 * Lets the user pick a baby avatar from the gallery or the camera, crops it, saves the crop and
 * previews it. Clicking the avatar opens a two-item dialog, and requests 0 (gallery) and 1
 * (camera) both lead to startCrop with request 10. The crop result goes to CropSaveThread, which
 * sets avatarFile and posts the bitmap to CropResultHandler on the main thread. The save button
 * then uploads avatarFile if it is set, else submits the info alone, and cropPath is kept in the
 * instance state so a camera result can still be found after the fragment is recreated.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.imageshared.CropImage;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

import java.io.File;

public class AvatarFragment extends AbsApiFragment {
	/**
	 * Created in initContext over this fragment's layout and called by AvatarSaveListener.
	 */
	public com.lordevex.listen.controller.mine.BabyInfoFragment presenter;
	/**
	 * Set by CropSaveThread on its worker thread once a crop is saved; while it is null,
	 * AvatarSaveListener submits the info without an image.
	 */
	File avatarFile;
	/**
	 * File path the camera is told to write its photo to; read back when request 1 returns.
	 */
	String cropPath;
	/**
	 * Taken from the avatar view in initContext; CropResultHandler shows the cropped bitmap in it.
	 */
	ImageView avatarView;

	public void startCrop(Uri uri) {
		// Request code 10 marks the crop step; onActivityResult sends every code other than 0 and
		// 1 to CropSaveThread, which reads an image only for 10.
		startActivityForResult(CropImage.startCrop(uri), 10);
	}

	public void showPickOptions(CharSequence[] items) {
		new AlertDialog.Builder(getActivity())
				.setTitle("上传宝宝头像")
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Index 0 is the gallery entry and any other index the camera, matching
						// the order AvatarOptionsListener builds.
						if (which == 0) {
							Intent intent = new Intent(
									Intent.ACTION_GET_CONTENT, null).setType(
									"image/*").addCategory(Intent.CATEGORY_OPENABLE);
							intent.putExtra("return-data", true);
							startActivityForResult(intent, 0);
						} else {
							String storageState = Environment.getExternalStorageState();
							// The photo is written to external storage, so without mounted storage
							// only a toast is shown and no activity starts.
							if (storageState.equals(Environment.MEDIA_MOUNTED)) {
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								// Stored before the camera starts so request 1 can rebuild the URI
								// of this same file, which the output extra also names.
								cropPath = Environment
										.getExternalStorageDirectory()
										+ "/image.jpg";
								intent.putExtra(
										"output",
										Uri.fromFile(new File(
												Environment
														.getExternalStorageDirectory(),
												"image.jpg")));
								intent.putExtra("return-data", true);
								startActivityForResult(intent, 1);
							} else {
								Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG)
										.show();
							}
						}
					}

				}).create().show();
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// the camera app may outlive this fragment: the photo's path comes back with its state
		if (savedInstanceState != null)
			cropPath = savedInstanceState.getString("cropPath");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the same key handleArguments reads back when the fragment is recreated.
		outState.putString("cropPath", cropPath);
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		AQuery viewFinder = new AQuery(getView());
		presenter = new com.lordevex.listen.controller.mine.BabyInfoFragment(
				getActivity(), viewFinder);

		presenter.initEditView();

		// The avatar image opens the source dialog; the avatar_bt_id button saves.
		viewFinder.id(R.id.avatar).clicked(
				new AvatarOptionsListener(this));
		avatarView = viewFinder.id(R.id.avatar).getImageView();
		
		viewFinder.id(R.id.avatar_bt_id).clicked(
				new AvatarSaveListener(this));
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fm_account_avatar, container, false);
	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("修改宝宝信息");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.VISIBLE);
	}

	@Override
	public void pauseContext() {
		// Besides restoring the more title and hiding the catalog view, this asks MoreActivity's
		// presenter to refresh user state, so the host must be MoreActivity.
		ListenApp.getInstance().bindTitleView(getActivity()).setText("更多");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(View.GONE);
		((MoreActivity) getActivity()).presenter.refreshUserState();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {

		// Cancelled or failed results are ignored at every step.
		if (resultCode == Activity.RESULT_OK) {
			ApiDebug.Log(AvatarFragment.this.getClass(), "call");

			if (requestCode == 0) {
				// Gallery result: crops the URI the picker returned; a null intent skips cropping.
				if (result != null)
					startCrop(result.getData());
			} else if (requestCode == 1) {
				// Camera result: the photo is at cropPath, so nothing is read from the intent.
				startCrop(Uri.fromFile(new File(cropPath)));
			} else {
				// Any other code, such as 10 from startCrop, is handled off the main thread; the
				// handler, created here on the main thread, brings the bitmap back for display.
				final Handler handler = new CropResultHandler(this);
				new CropSaveThread(this,requestCode, result, handler).start();
			}

		}

	}

}
