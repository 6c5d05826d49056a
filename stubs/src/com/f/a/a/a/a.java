package com.f.a.a.a;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewAnimator;

/**
 * Stand-in for the 3D flip view transition's AnimationFactory (obfuscated com.f.a.a.a.a):
 * a(animator, direction) = flipTransition, turning the shown view edge-on and the next one back,
 * then showing the next child.
 */
public class a {
	private static final long HALF = 250;

	public static void a(ViewAnimator animator, b direction) {
		Animation out = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		out.setDuration(HALF);
		Animation in = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		in.setDuration(HALF);
		in.setStartOffset(HALF);
		animator.setOutAnimation(out);
		animator.setInAnimation(in);
		animator.showNext();
	}
}
