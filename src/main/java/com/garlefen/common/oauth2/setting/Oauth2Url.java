/*
 * Holds the OAuth2 token endpoint address as a constant.
 */
package com.garlefen.common.oauth2.setting;

public class Oauth2Url {

	public static final String OAUTH_TOKEN = "https://oauth.example/api/oauth/token";

}
