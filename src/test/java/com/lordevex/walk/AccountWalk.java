/*
 * Walks a returning user from launch to the subscription prompt, through the login screen, and on
 * to the More screen showing the logged-in number. It marks the intro as seen in both the
 * preferences and the shared doc, lets the splash timer run, and follows each started activity in
 * turn. Login finishes asynchronously, so the walk polls for the MoreActivity intent before
 * following it.
 */
package com.lordevex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.stub.Idle;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the launcher: the subscription prompt, log in, the More screen shows the user logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountWalk extends AppWalk {

	@Test
	public void fromThePromptToLoggedIn() throws Exception {
		// a returning user: the intro has been seen
		app().getSharedPreferences("user_info", 0).edit().putBoolean("isFirst", false).commit();
		// The intro is skipped only when both the user_info preference and this shared-doc entry
		// say it was seen.
		ListenApp.getSharedDoc(app()).insertOrUpdateDoc("firstrun", true);
		ListenApp.isUnicomCarrier = true;
		launch();
		// Three seconds of clock let the launcher's timer start the next screen, which follow()
		// then opens.
		idle(3000);
		Activity prompt = follow();
		show(prompt, "a01-prompt");
		prompt.findViewById(R.id.ding_directlogin).performClick();
		final Activity login = follow();
		show(login, "a02-login");
		((EditText) login.findViewById(R.id.name)).setText("13800000001");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.lbt_login).performClick();
		// Uses peek so the intent stays queued for the follow() call below.
		Callable<Boolean> more = new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(login).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().endsWith("MoreActivity");
			}
		};
		// Polls for up to two full Idle.until rounds, because the login reply can come late.
		assertTrue(Idle.until(more) || Idle.until(more));
		Activity after = follow();
		assertEquals("MoreActivity", after.getClass().getSimpleName());
		// show() returns the visible texts, and the logged-in More screen must include the number
		// used to log in.
		assertTrue(show(after, "a03-more-logged-in").contains("13800000001"));
	}
}
