/*
 * Checks that initialising the CatchHandler singleton installs it as the JVM's default uncaught
 * exception handler, then restores the previous handler whatever the outcome.
 */
package com.garlefen.common.exception;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatchHandlerTest {

	@Test
	public void initInstallsItselfForUncaughtExceptions() {
		// The default handler is process-wide, so it is saved first; without the restore it would
		// stay replaced for later tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			CatchHandler.getInstance().init(RuntimeEnvironment.getApplication());
			assertSame(CatchHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
