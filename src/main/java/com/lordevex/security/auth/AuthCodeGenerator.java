package com.lordevex.security.auth;

import com.garlefen.common.util.EncryptUtils;

/**
 * Makes the authentication code a device sends with every request: the MD5 (lower-case hex) of
 * its device id in UTF-8.
 */
public class AuthCodeGenerator {

	public static String generate(String deviceId) throws Exception {
		return EncryptUtils.getMd5(deviceId.getBytes("UTF-8"));
	}
}
