/*
 * Covers the baby profile screens under More: editing and saving a new profile, choosing a face
 * from the gallery or camera, cropping and uploading it, a screen recreated while the camera is
 * open, and reloading a stored profile from the server. Before each test the stub server runs, the
 * document cache is emptied and a freshly registered user is logged in on a new More screen.
 * Results are checked through toasts, started intents and the profile MoreModel stores, waiting
 * with Idle.until where work is asynchronous.
 */
package com.lordevex.listen.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.common.oauth2.request.AbsOauth2Callback;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.dialog.BabyBirthdayDialog;
import com.lordevex.listen.model.bean.BabyInfo;
import com.lordevex.listen.model.settings.MoreModel;
import com.lordevex.listen.view.home.sub.settings.AvatarFragment;
import com.lordevex.listen.view.home.sub.settings.BabyInfoFragment;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.MoreWalk;

import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabyInfoJobsTest {

	MoreActivity more;

	@Before
	public void loggedIn() throws Exception {
		StubServer.start();
		// Emptying the static document cache keeps profile data from an earlier test out of this
		// one.
		ListenApp.docCache.clear();
		more = MoreJobsTest.more();
		MoreWalk.login(more, MoreWalk.register());
		// More is opened again after login so it is built in the logged-in state.
		more = MoreJobsTest.more();
	}

	void type(int id, String text) {
		((EditText) more.findViewById(id)).setText(text);
	}

	void saved(final String toast) throws Exception {
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return toast.equals(ShadowToast.getTextOfLatestToast());
			}
		}));
	}

	@Test
	public void aNewProfileIsEditedAndSaved() throws Exception {
		// For a newly registered user the first header row opens the editing fragment.
		MoreJobsTest.row(more, R.id.home_header_parent, 0);
		type(R.id.edit_baby_nick_textview, "小红");
		type(R.id.settings_my_name, "红红");
		type(R.id.settings_my_country, "唱歌");
		more.findViewById(R.id.edit_baby_sex_woman_radio_button).performClick();
		more.findViewById(R.id.edit_baby_birthday_textview).performClick();
		ShadowLooper.idleMainLooper();
		BabyBirthdayDialog birthday = (BabyBirthdayDialog) more.getSupportFragmentManager().findFragmentByTag("date");
		((AlertDialog) birthday.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(((TextView) more.findViewById(R.id.edit_baby_birthday_textview)).getText().toString()
				.startsWith(Calendar.getInstance().get(Calendar.YEAR) - 10 + " 年"));
		// avatar_bt_id saves the profile.
		more.findViewById(R.id.avatar_bt_id).performClick();
		saved("宝宝信息修改成功");
		BabyInfo baby = new MoreModel(more).getBabyInfo();
		// The nick field's text is stored as the name and the my-name field's text as the nick.
		assertEquals("小红", baby.getName());
		assertEquals("红红", baby.getNick());
		// The woman button maps to sex 1.
		assertEquals(1, baby.getSex());
		assertEquals("小红", MoreJobsTest.text(more, R.id.settings_open_item_textview));
	}

	@Test
	public void aFaceFromTheGalleryOrCameraIsCroppedUploadedAndSaved() throws Exception {
		MoreJobsTest.row(more, R.id.home_header_parent, 0);
		AvatarFragment edit = (AvatarFragment) MoreJobsTest.shown(more, R.id.content_frame);
		more.findViewById(R.id.avatar).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(more).getNextStartedActivityForResult().intent.getAction());
		// A picked gallery image with request code 0 is sent on to the crop action.
		edit.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures/1")));
		assertEquals("com.android.camera.action.CROP", shadowOf(more).getNextStartedActivityForResult().intent.getAction());
		// External storage must read as mounted before item 1 opens the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		more.findViewById(R.id.avatar).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(more).getNextStartedActivityForResult().intent.getAction());

		final Bitmap face = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// Request code 10 carries the cropped bitmap in "data"; the avatar is expected to show
		// that same Bitmap instance.
		edit.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("data", face));
		final ImageView avatar = (ImageView) more.findViewById(R.id.avatar);
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return ((BitmapDrawable) avatar.getDrawable()).getBitmap() == face;
			}
		}));
		type(R.id.edit_baby_nick_textview, "小刚");
		type(R.id.settings_my_name, "刚刚");

		// an upload with a token that the server no longer accepts asks for a login
		String user = BasicHandleToken.getOauthUserName(more);
		// The current access token is kept so it can be restored after the stale one is tried.
		String token = new BasicHandleToken(more, user).fetchToken(TokenType.ACCESS_TOKEN);
		AbsOauth2Callback tokens = new AbsOauth2Callback(more, user) {
		};
		tokens.saveOauth2Token("{\"access_token\":\"stale\",\"refresh_token\":\"stale\"}");
		// Clearing earlier intents means the wait below sees only what the save button starts.
		shadowOf(more).clearNextStartedActivities();
		more.findViewById(R.id.avatar_bt_id).performClick();
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(more).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().endsWith(".LoginActivity");
			}
		}));
		// Putting the real token back as both access and refresh token lets the second save
		// succeed.
		tokens.saveOauth2Token("{\"access_token\":\"" + token + "\",\"refresh_token\":\"" + token + "\"}");
		more.findViewById(R.id.avatar_bt_id).performClick();
		saved("宝宝信息修改成功");
		// The server stores the face under a numbered 400x400 JPEG path.
		assertTrue(new MoreModel(more).getBabyInfo().getFace().matches("/userinfo/face/face\\d+_400x400\\.jpg"));
	}

	@Test
	public void theCameraPhotoIsCroppedAfterTheScreenWasRecreated() throws Exception {
		// A separate controller is built from the same intent so this screen can be recreated.
		ActivityController<MoreActivity> screen = Robolectric.buildActivity(MoreActivity.class, more.getIntent()).setup();
		MoreJobsTest.row(screen.get(), R.id.home_header_parent, 0);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen.get().findViewById(R.id.avatar).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		// the camera app is in front while the screen is made anew
		screen.recreate();
		ShadowLooper.idleMainLooper();
		AvatarFragment edit = (AvatarFragment) MoreJobsTest.shown(screen.get(), R.id.content_frame);
		// Request code 1 with no result intent stands for the camera returning; the crop can only
		// start from state the recreated fragment still holds.
		edit.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals("com.android.camera.action.CROP", shadowOf(screen.get()).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void theStoredProfileIsShownAndReloadedFromTheServer() throws Exception {
		MoreJobsTest.row(more, R.id.home_header_parent, 0);
		type(R.id.edit_baby_nick_textview, "小兰");
		type(R.id.settings_my_name, "兰兰");
		more.findViewById(R.id.avatar_bt_id).performClick();
		saved("宝宝信息修改成功");
		ShadowLooper.idleMainLooper();
		// Overwriting the stored profile locally makes it differ from the server copy, so the
		// refresh is visible.
		new MoreModel(more).setBabyInfo("{\"name\":\"旧的\",\"nick\":\"\",\"face\":\"\"}");
		MoreJobsTest.row(more, R.id.home_header_parent, 0);
		// With a profile stored, the same row now shows BabyInfoFragment rather than the editor.
		assertTrue(MoreJobsTest.shown(more, R.id.content_frame) instanceof BabyInfoFragment);
		assertEquals("旧的", MoreJobsTest.text(more, R.id.baby_info_name_textview));
		// Reset so the null check below sees only toasts from the refresh.
		ShadowToast.reset();
		more.findViewById(R.id.baby_info_refresh_view).performClick();
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return "小兰".equals(MoreJobsTest.text(more, R.id.baby_info_name_textview));
			}
		}));
		assertEquals("兰兰", MoreJobsTest.text(more, R.id.settings_my_name));
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// The edit button switches back to the editing fragment.
		more.findViewById(R.id.baby_info_edit_view).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(MoreJobsTest.shown(more, R.id.content_frame) instanceof AvatarFragment);
	}
}
