package com.lordevex.walk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartWalk extends AppWalk {

	@Test
	public void fromTheLauncherToHome() throws Exception {
		Activity splash = launch();
		show(splash, "01-splash");
		idle(3000);
		Activity intro = follow();
		show(intro, "02-intro");
		assertEquals("ActionActivity", intro.getClass().getSimpleName());
	}
}
