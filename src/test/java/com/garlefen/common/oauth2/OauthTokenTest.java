/*
 * Checks the token round trip through storage. Saving a token JSON under a user name makes that
 * name the stored OAuth user. BasicHandleToken then reads each token type for that name only.
 * Logout clears both the name and its tokens.
 */
package com.garlefen.common.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.common.oauth2.request.AbsOauth2Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OauthTokenTest {

	@Test
	public void savedTokenIsReadUntilLogout() {
		Context ctx = RuntimeEnvironment.getApplication();
		assertNull(BasicHandleToken.getOauthUserName(ctx));
		// An empty anonymous subclass is enough to reach saveOauth2Token, which returns true once
		// the JSON is stored.
		assertTrue(new AbsOauth2Callback(ctx, "mum") {
		}.saveOauth2Token("{\"access_token\":\"a1\",\"refresh_token\":\"r1\"}"));

		assertEquals("mum", BasicHandleToken.getOauthUserName(ctx));
		BasicHandleToken token = new BasicHandleToken(ctx, "mum");
		assertEquals("a1", token.fetchToken(TokenType.ACCESS_TOKEN));
		assertEquals("r1", token.fetchToken(TokenType.REFRESH_TOKEN));
		// Tokens are kept per user name, so a different name finds none.
		assertNull(new BasicHandleToken(ctx, "dad").fetchToken(TokenType.ACCESS_TOKEN));

		token.logout();
		assertNull(BasicHandleToken.getOauthUserName(ctx));
		assertNull(token.fetchToken(TokenType.ACCESS_TOKEN));
	}
}
