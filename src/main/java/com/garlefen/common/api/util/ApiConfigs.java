/*
 * Sets the limits AQuery uses for concurrent network requests and for its bitmap caches.
 */
package com.garlefen.common.api.util;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;

public class ApiConfigs {
	/**
	 * setting the network limit and the bitmap cache limits
	 */
	public static void setAjaxCallBack() {
		AbstractAjaxCallback.setNetworkLimit(8);
		BitmapAjaxCallback.setIconCacheLimit(20);
		BitmapAjaxCallback.setCacheLimit(40);
		// Sets the pixel limit to 160000, which is 400 by 400 pixels.
		BitmapAjaxCallback.setPixelLimit(160000);
		BitmapAjaxCallback.setMaxPixelLimit(2000000);
	}
}
