/*
 * Returns the string array resource with the given id, read through the context's resources.
 */
package com.garlefen.common.utils.res;

import android.content.Context;

public class ResourcesUtils {


	public static String[] getStringArray(Context context, int resId){
		return context.getResources().getStringArray(resId);
	}
}
