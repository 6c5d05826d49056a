/*
 * Wraps common fragment transactions on a support FragmentManager. Each helper replaces or adds a
 * fragment in a container view, using slide animations, the standard open transition, or no
 * animation. Every helper begins its own transaction and commits it; a commit schedules the work
 * on the main thread rather than running it at once.
 */
package com.garlefen.common.fragment.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lordevex.childrenlisten.R;

public class FragmentUtils {

	/**
	 * When replace is false, one back-stack entry is popped first if there is any; every helper but
	 * replaceNoBackStack adds to the back stack.
	 */
	public static void replaceCustonAnimations(int viewId,
			FragmentManager manager, Fragment fragment, boolean replace) {
		// With replace false, for a stack A→B and a new fragment C, B's entry is popped and C is
		// pushed. That leaves A→C, so Back returns to A. The pop is queued ahead of the new
		// commit.
		if (!replace && manager.getBackStackEntryCount() > 0)
			manager.popBackStack();
		FragmentTransaction transaction = manager.beginTransaction();
		// The first pair is the enter and exit animation for this transaction; the second pair
		// plays when this entry is popped.
		transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
		transaction.replace(viewId, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public static void replaceDefault(int viewId, FragmentManager manager,
			Fragment fragment, boolean replace) {
		if (!replace && manager.getBackStackEntryCount() > 0)
			manager.popBackStack();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(viewId, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	public static void addDefault(int viewId, FragmentManager manager,
			Fragment fragment, boolean replace) {
		if (!replace && manager.getBackStackEntryCount() > 0)
			manager.popBackStack();
		FragmentTransaction transaction = manager.beginTransaction();
		// add leaves any fragment already in viewId in place, so the new fragment is layered over
		// it.
		transaction.add(viewId, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Behaves like the four-argument replaceDefault with replace set to true: nothing is popped
	 * first.
	 */
	public static void replaceDefault(int viewId, FragmentManager fm, Fragment fragment) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(viewId, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public static void replaceNoBackStack(int viewId, FragmentManager fm, Fragment fragment) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(viewId, fragment);
		// After this call, addToBackStack on this transaction would throw, and Back cannot undo
		// this replace.
		transaction.disallowAddToBackStack();
		transaction.commit();
	}
}
