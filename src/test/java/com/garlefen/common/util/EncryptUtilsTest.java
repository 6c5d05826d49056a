/*
 * Pins the behaviour of the encryption helpers with fixed inputs. It covers the MD5 hex digest,
 * AES with a 16-character key and its Base64 form, triple-DES with a key, the login-password
 * wrapper, and the hex conversions in both letter cases.
 */
package com.garlefen.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptUtilsTest {

	@Test
	public void md5OfThePasswordIsLowerCaseHex() {
		// what login and register send as the password
		assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtils.getMd5("123456".getBytes()));
	}

	@Test
	public void aesRoundTripsAndBase64MatchesHex() throws Exception {
		// Encrypt returns hex text, and Decrypt turns it back into the plain text with the same
		// 16-character key.
		String hex = EncryptUtils.Encrypt("story", "0123456789abcdef");
		assertEquals("story", EncryptUtils.Decrypt(hex, "0123456789abcdef"));
		// EncryptBase64 must equal the Base64 of the same cipher bytes. That holds only if
		// encrypting a fixed text with a fixed key always gives the same bytes.
		assertEquals(Base64Utils.encode(EncryptUtils.hex2byte(hex)),
				EncryptUtils.EncryptBase64("story", "0123456789abcdef"));
		// a key that is not 16 characters gives null
		assertEquals(null, EncryptUtils.Encrypt("story", "short"));
	}

	@Test
	public void desedeWithKeyAndLoginPassRoundTrip() throws Exception {
		String key = "0123456789abcdef01234567-ignored";
		assertEquals("token", EncryptUtils.decryptWithKey(EncryptUtils.encryptWithKey("token", key), key));

		String stored = EncryptUtils.encryptLoginPass("{\"access_token\":\"a\"}");
		assertFalse(stored.contains("access_token"));
		assertEquals("{\"access_token\":\"a\"}", EncryptUtils.getUserPassword(stored));
		// A value that does not decrypt, here "short", is returned as it is.
		assertEquals("short", EncryptUtils.getUserPassword("short"));
		// toHexString writes lower case and byte2hex writes upper case, so bytes 10 and -1 (0xFF)
		// give "0aff" and "0AFF".
		assertEquals("0aff", EncryptUtils.toHexString(EncryptUtils.hexStringToByte("0AFF")));
		assertEquals("0AFF", EncryptUtils.byte2hex(new byte[] { 10, -1 }));
	}
}
