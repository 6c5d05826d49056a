/*
 * Checks the replace helpers of FragmentUtils on a FrameLayout container with id 42.
 * replaceDefault and replaceCustonAnimations each add a back stack entry, replaceDefault with
 * false swaps out the newest entry, and replaceNoBackStack replaces without adding one.
 * executePendingTransactions runs each commit before it is checked.
 */
package com.garlefen.common.fragment.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentUtilsTest {

	@Test
	public void replacesFragmentsWithAndWithoutBackStack() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout box = new FrameLayout(activity);
		// The helpers find the container by this id, so it must be set before any replace.
		box.setId(42);
		activity.setContentView(box);
		FragmentManager fm = activity.getSupportFragmentManager();

		Fragment first = new Fragment(), second = new Fragment(), third = new Fragment();
		FragmentUtils.replaceDefault(42, fm, first);
		fm.executePendingTransactions();
		FragmentUtils.replaceCustonAnimations(42, fm, second, true);
		fm.executePendingTransactions();
		// Each of the two replaces added one entry.
		assertEquals(2, fm.getBackStackEntryCount());
		assertSame(second, fm.findFragmentById(42));

		// replace=false pops the newest entry first
		FragmentUtils.replaceDefault(42, fm, third, false);
		fm.executePendingTransactions();
		// One pop then one push leaves the count at 2, with third on top in place of second.
		assertEquals(2, fm.getBackStackEntryCount());
		assertSame(third, fm.findFragmentById(42));

		fm.popBackStackImmediate();
		// Popping the entry that added third brings back first, so second's entry was already
		// gone.
		assertSame(first, fm.findFragmentById(42));
		FragmentUtils.replaceNoBackStack(42, fm, second);
		fm.executePendingTransactions();
		// The count stays at 1, the entry that added first, because this replace adds none.
		assertEquals(1, fm.getBackStackEntryCount());
		assertSame(second, fm.findFragmentById(42));
	}
}
