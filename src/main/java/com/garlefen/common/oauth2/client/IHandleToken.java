/*
 * Contract for reading a stored OAuth2 token and deleting it.
 */
package com.garlefen.common.oauth2.client;

import com.garlefen.common.oauth2.bean.TokenType;

public interface IHandleToken {

	String fetchToken(TokenType type);

	boolean deleteToken();
}
