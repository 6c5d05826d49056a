/*
 * One public static string that any class can read or overwrite while the app runs.
 */
package com.lordevex.childrenlisten.app;

public class Constants {

	// 横幅广告id
	public static String adId = "";
}
