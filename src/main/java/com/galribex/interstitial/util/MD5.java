/*
 * Computes MD5 digests of strings and renders them as lower-case hex, two digits per byte.
 */
package com.galribex.interstitial.util;

import java.security.MessageDigest;

public class MD5 {
	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6",
		"7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Hashes the string's bytes in the platform default charset into 32 hex chars. If hashing
	 * throws after the copy, the original text comes back unhashed, and a null input yields null.
	 */
	public static String MD5Encode(String origin) {
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString = byteArrayToHexString(md.digest(resultString
					.getBytes()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultString;
	}

	public static String byteArrayToHexString(byte[] bytes) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			resultSb.append(byteToHexString(bytes[i]));
		}
		return resultSb.toString();
	}

	/**
	 * Shifts a negative byte into 0..255 before splitting it into digits; -1 becomes 255, giving
	 * high 15 and low 15, so ff.
	 */
	private static String byteToHexString(byte value) {
		int unsigned = value;
		if (unsigned < 0) {
			unsigned = 256 + unsigned;
		}
		int high = unsigned / 16;
		int low = unsigned % 16;
		return hexDigits[high] + hexDigits[low];
	}
}
