package com.garlefen.common.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The banner gallery of the list headers.
 */
@SuppressWarnings("deprecation")
public class AdGallery extends Gallery {

	public AdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
