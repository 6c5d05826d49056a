package com.garlefen.common.api.data;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedDocFactory {

	/**
	 * A null docName gives the default preferences, where BasicHandleToken reads "username".
	 */
	public static SharedDoc newInstanceSharedDoc(Context context, String docName) {
		if (docName == null) {
			return new SharedDoc(PreferenceManager.getDefaultSharedPreferences(context));
		}
		return new SharedDoc(context.getSharedPreferences(docName, Context.MODE_PRIVATE));
	}
}
