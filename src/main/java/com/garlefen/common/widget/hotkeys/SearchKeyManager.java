/*
 * startAnimation needs a ViewPosition already set as the layout's tag; with no tag, area is null
 * and the first getEndY call throws. Each call adds a fresh set of TextViews without removing the
 * earlier ones.
 */
package com.garlefen.common.widget.hotkeys;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.lordevex.childrenlisten.R;

import java.util.Random;

/**
 * Scatters the keywords as TextViews over the search screen's content_layout, inside the
 * ViewPosition its tag holds; a tap reaches the activity's onClick.
 */
@SuppressWarnings("deprecation")
public class SearchKeyManager {

	private String[] keywords;
	private Activity activity;

	public SearchKeyManager(String[] keywords, Activity activity) {
		this.keywords = keywords;
		this.activity = activity;
	}

	public void startAnimation() {
		AbsoluteLayout layout = (AbsoluteLayout) activity.findViewById(R.id.content_layout);
		ViewPosition area = (ViewPosition) layout.getTag();
		Random random = new Random();
		// Splits the area's height into one row per keyword: 300 pixels over 5 keywords gives rows
		// of 60. The max keeps an empty array from dividing by zero.
		int rowHeight = (area.getEndY() - area.getStartY()) / Math.max(keywords.length, 1);
		for (int i = 0; i < keywords.length; i++) {
			TextView key = new TextView(activity);
			key.setText(keywords[i]);
			key.setTextSize(14 + random.nextInt(8));
			if (activity instanceof View.OnClickListener)
				key.setOnClickListener((View.OnClickListener) activity);
			// x falls in the left half of the area: with x from 0 to 400, nextInt(200) gives an
			// offset of 0 to 199.
			int x = area.getStartX() + random.nextInt(Math.max((area.getEndX() - area.getStartX()) / 2, 1));
			layout.addView(key, new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, area.getStartY() + i * rowHeight));
			key.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
		}
	}
}
