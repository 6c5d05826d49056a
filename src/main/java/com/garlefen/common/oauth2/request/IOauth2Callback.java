/*
 * Callback that receives a response value and a status code and returns a boolean result.
 */
package com.garlefen.common.oauth2.request;

public interface IOauth2Callback {
	boolean oauth2Callback(String dataValue, int statusCode);
}
