/*
 * Holds one API request's URL and how its results map onto a layout; ApiOptionFactory shares one
 * instance.
 */
package com.garlefen.common.api.controll.options;

public class ApiOption {

	public String apiUrl = null;
	public int  apiLayout = 0;
	public String[] apiFrom = null;
	public int[] apiTo = null;
	/**
	 * Both flags start false here, and the factory sets them false again when it reuses the
	 * instance.
	 */
	public boolean isRefresh = false;
	public boolean haveProgress = false;
	
	public ApiOption(String apiUrl,int apiLayout,String[] apiFrom,int[] apiTo){
		this.apiUrl = apiUrl;
		this.apiLayout = apiLayout;
		this.apiFrom = apiFrom;
		this.apiTo = apiTo;
	}
}
