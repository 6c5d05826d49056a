/*
 * Offers a static makeLogTag method that takes a class and returns nothing.
 */
package com.garlefen.common.log;

public class LogUtil {

	static public void makeLogTag(Class<?> cls) {
	}

}
