package com.ui.res;

/**
 * Stand-in for the app's obfuscated animation id table (com.ui.res.Anim): the fragment slide
 * animation ids, the values of com.lordevex.babylisten.R.anim.
 */
public class Anim {
	public static final int fragment_slide_left_enter = 2130968578;
	public static final int fragment_slide_left_exit = 2130968579;
	public static final int fragment_slide_right_enter = 2130968580;
	public static final int fragment_slide_right_exit = 2130968581;
}
