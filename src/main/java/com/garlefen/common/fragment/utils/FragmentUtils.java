package com.garlefen.common.fragment.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ui.res.Anim;

public class FragmentUtils {

	/**
	 * When replace is false, manager.c() runs first if manager.e() is above zero; every helper but
	 * replaceNoBackStack adds to the back stack.
	 */
	public static void replaceCustonAnimations(int viewId,
			FragmentManager manager, Fragment fragment, boolean replace) {
		if (!replace && manager.e() > 0)
			manager.c();
		FragmentTransaction transaction = manager.a();
		// Enter and exit for the new fragment, then enter and exit when popping back.
		transaction.setCustomAnimations(Anim.fragment_slide_left_enter, Anim.fragment_slide_left_exit, Anim.fragment_slide_right_enter, Anim.fragment_slide_right_exit);
		transaction.b(viewId, fragment);
		transaction.addToBackStack((String) null);
		transaction.b();
	}

	public static void replaceDefault(int viewId, FragmentManager manager,
			Fragment fragment, boolean replace) {
		if (!replace && manager.e() > 0)
			manager.c();
		FragmentTransaction transaction = manager.a();
		transaction.b(viewId, fragment);
		transaction.a(4097);
		transaction.addToBackStack((String) null);
		transaction.b();
	}
	
	public static void addDefault(int viewId, FragmentManager manager,
			Fragment fragment, boolean replace) {
		if (!replace && manager.e() > 0)
			manager.c();
		FragmentTransaction transaction = manager.a();
		transaction.a(viewId, fragment);
		transaction.addToBackStack((String) null);
		transaction.b();
	}

	/**
	 * Same as the four-argument replaceDefault with replace true: nothing runs before the
	 * transaction.
	 */
	public static void replaceDefault(int viewId, FragmentManager fm, Fragment fragment) {
		FragmentTransaction transaction = fm.a();
		transaction.b(viewId, fragment);
		transaction.a(4097);
		transaction.addToBackStack((String) null);
		transaction.b();
	}

	/**
	 * Never calls addToBackStack, unlike the other helpers here.
	 */
	public static void replaceNoBackStack(int viewId, FragmentManager fm, Fragment fragment) {
		FragmentTransaction transaction = fm.a();
		transaction.b(viewId, fragment);
		transaction.a();
		transaction.b();
	}
}
