package com.garlefen.common.api.controll.options;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.api.util.debug.ApiDebugOptions;

public class ApiOptionFactory {

	private ApiOptionFactory() {}
	
	public static ApiOption option = null;

	/**
	 * create or reuse a ApiOption object  
	 * @param apiUrl
	 * @param apiLayout
	 * @param apiFrom
	 * @param apiTo
	 * @return the shared ApiOption object
	 */
	public static ApiOption getApiOption(String apiUrl, int apiLayout, String[] apiFrom, int[] apiTo) {
		// Only one ApiOption ever exists. Each call overwrites its four fields, so every earlier
		// returned reference sees the new values.
		if(option == null) {
			if(ApiDebugOptions.isChinaDebug) ApiDebug.Log("test","api option->create",ApiOptionFactory.class);
			option = new ApiOption(apiUrl, apiLayout, apiFrom, apiTo);
		} else {
			if(ApiDebugOptions.isChinaDebug) ApiDebug.Log("test","api option->reuse",ApiOptionFactory.class);
			// The flags start false again, so one caller's flags do not reach the next.
			option.isRefresh = false;
			option.haveProgress = false;
			option.apiUrl = apiUrl;
			option.apiLayout = apiLayout;
			option.apiFrom = apiFrom;
			option.apiTo = apiTo;
		}
		return option;
	}
}
