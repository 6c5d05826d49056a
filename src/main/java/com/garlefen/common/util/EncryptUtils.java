/*
 * Static helpers convert between bytes and hex, run AES-CBC and DESede on strings, make MD5
 * digests and random alphanumeric strings. AES output comes back as hex or Base64 text, and DESede
 * output as lowercase hex. encryptLoginPass and getUserPassword form a pair: the first builds a
 * fresh 24-byte key from random characters and the current time and embeds its hex form around the
 * cipher text, so the second can recover the key from the string alone, with no shared state.
 * Base64 work goes to Base64Utils.
 */
package com.garlefen.common.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unused")
public class EncryptUtils {

	/**
	 * Transformation name for desEncrypt and desDecrypt, so mode and padding are the provider
	 * defaults for DESede.
	 */
	private static String DES_NAME = "DESede";
	private static String BYTES_ENCODE = "UTF-8";
	/**
	 * Chunk widths taken in turn from the 48-char hex key in encryptLoginPass; they sum to 31, so
	 * 17 key chars are never used.
	 */
	private static byte[] keyPos = { 1, 3, 5, 7, 9, 2, 4 };
	/**
	 * Chunk widths taken from the 17-digit timestamp; they sum to 17, so the whole timestamp is
	 * used and 31 + 17 gives a 48-hex-char key.
	 */
	private static byte[] timePos = { 1, 3, 3, 3, 3, 1, 3 };

	public EncryptUtils() {
	}

	/**
	 * Returns null for null or odd-length input; a non-hex pair makes parseInt throw.
	 */
	public static byte[] hex2byte(String hex) {
		byte[] bytes = null;
		if (hex != null) {
			int length = hex.length();
			if (length % 2 != 1) {
				bytes = new byte[length / 2];
				for (int i = 0; i != length / 2; i++) {
					bytes[i] = (byte) Integer.parseInt(
							hex.substring(i * 2, i * 2 + 2), 16);
				}
			}
		}
		return bytes;
	}

	public static String byte2hex(byte[] bytes) {
		String result = "";
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF stops negative bytes from widening to ffffffxx.
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				result = result + "0" + hex;
			} else {
				result = result + hex;
			}
		}
		// Output is uppercase; Encrypt lowercases it again.
		return result.toUpperCase();
	}

	/**
	 * Every failure path returns null: null or wrong-length keys print a message, and cipher
	 * errors are caught and printed.
	 */
	public static String Decrypt(String content, String key) {
		String result = null;
		try {
			if (key == null) {
				System.out.print("Key为空null");
			} else if (key.length() != 16) {
				System.out.print("Key长度不是16位");
			} else {
				byte[] keyBytes = key.getBytes("ASCII");
				SecretKeySpec keySpec = new SecretKeySpec(
						keyBytes, "AES");
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				IvParameterSpec iv = new IvParameterSpec(
						"0102030405060708".getBytes());
				cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

				// Odd-length hex gives null here; doFinal then throws and the inner catch leaves
				// result null.
				byte[] encrypted = hex2byte(content);
				try {
					byte[] decrypted = cipher.doFinal(encrypted);
					result = new String(decrypted);
				} catch (Exception e) {
					System.out.println(e.toString());
				}

			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}

		return result;
	}

	/**
	 * Returns lowercase hex that Decrypt accepts with the same key; a bad key returns null after
	 * printing a message.
	 */
	public static String Encrypt(String content, String key)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String result = null;
		if (key == null) {
			System.out.print("Key为空null");
		} else if (key.length() != 16) {
			System.out.print("Key长度不是16位");
		} else {
			byte[] keyBytes = key.getBytes();
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes,
					"AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(
					"0102030405060708".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
			byte[] encrypted = cipher
					.doFinal(content.getBytes());
			result = byte2hex(encrypted).toLowerCase();
		}
		return result;
	}

	public static String EncryptBase64(String content, String key)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String result = null;
		if (key == null) {
			System.out.print("Key为空null");
		} else if (key.length() != 16) {
			System.out.print("Key长度不是16位");
		} else {
			byte[] keyBytes = key.getBytes();
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes,
					"AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(
					"0102030405060708".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
			byte[] encrypted = cipher
					.doFinal(content.getBytes());
			// Same cipher steps as Encrypt; only the text encoding of the result differs.
			result = Base64Utils.encode(encrypted);
		}
		return result;
	}

	public static String getRandomString(int length) {
		Random random = new SecureRandom();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int c;
			// draw printable ASCII until a digit or letter comes up
			do {
				// Gives codes 32 to 125; the loop repeats until the code is a digit, uppercase
				// letter or lowercase letter, so each char is alphanumeric.
				c = Math.abs(random.nextInt()) % 94 + 32;
			} while (((c < 48) || (c > 57)) && ((c < 65) || (c > 90))
					&& ((c < 97) || (c > 122)));

			buffer.append((char) c);
		}
		return buffer.toString();
	}

	public static String getMd5(byte[] data) {
		try {
			MessageDigest digest = MessageDigest
					.getInstance("MD5");
			digest.reset();
			digest.update(data);
			byte[] hash = digest.digest();
			return toHexString(hash);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] hexStringToByte(String hex) {
		// Integer division drops a trailing odd character.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = ((byte) (Integer.parseInt(
					hex.substring(i * 2, i * 2 + 2), 16) & 0xFF));

		}
		return bytes;
	}

	public static String toHexString(byte[] bytes) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				buffer.append("0" + hex);
			} else {
				buffer.append(hex);
			}
		}

		// Lowercase output; a 16-byte MD5 hash becomes 32 chars.
		return buffer.toString().toLowerCase();
	}

	public static String desEncrypt(String content, byte[] key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance(DES_NAME);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key,
				DES_NAME));
		byte[] encrypted = cipher.doFinal(content
				.getBytes(BYTES_ENCODE));
		return toHexString(encrypted);
	}

	public static String desDecrypt(String content, byte[] key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance(DES_NAME);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key,
				DES_NAME));
		// Input must be hex from desEncrypt or toHexString.
		byte[] decrypted = cipher.doFinal(hexStringToByte(content));
		return new String(decrypted, BYTES_ENCODE);
	}

	public static String encryptWithKey(String content, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		int maxLength = 24;
		// Keys longer than 24 chars are cut to the first 24, the DESede key size in bytes when
		// each char encodes as one byte.
		String keyText = key.length() > maxLength ? key.substring(0, maxLength)
				: key;
		return desEncrypt(content, keyText.getBytes());
	}

	public static String decryptWithKey(String content, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		int maxLength = 24;
		String keyText = key.length() > maxLength ? key.substring(0, maxLength)
				: key;
		return desDecrypt(content, keyText.getBytes());
	}

	/**
	 * Builds a 48-hex-char key by interleaving a random hex string with the
	 * current timestamp, encrypts the password with it and splices the key
	 * parts around the two halves of the cipher text.
	 */
	public static String encryptLoginPass(String password)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 24 alphanumeric chars are single UTF-8 bytes, so toHexString yields exactly 48 hex
		// chars.
		String key = getRandomString(24);
		key = toHexString(key.getBytes());
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmssSSS", Locale.US);

		String time = dateFormat.format(now);
		int keyIndex = 0;
		int timeIndex = 0;
		String mixed = "";
		// Alternates key and time chunks, e.g. 1 key char, 1 time digit, 3 key chars, 3 time
		// digits, until all seven pairs give 48 hex chars.
		for (int k = 0; k < keyPos.length; k++) {
			mixed = mixed + key.substring(keyIndex, keyIndex + keyPos[k]);
			keyIndex += keyPos[k];
			mixed = mixed + time.substring(timeIndex, timeIndex + timePos[k]);
			timeIndex += timePos[k];
		}
		key = mixed;
		// hexStringToByte turns the 48 hex chars into the 24 bytes DESede needs.
		String result = desEncrypt(password, hexStringToByte(key));
		// Layout: key[0,8), first cipher half, key[8,16), second cipher half, key[16,48); a
		// 16-char cipher text gives 64 chars.
		result = key.substring(0, 8) + result.substring(0, result.length() / 2)
				+ key.substring(8, 16)
				+ result.substring(result.length() / 2, result.length())
				+ key.substring(16);
		return result;
	}

	/**
	 * Reverses encryptLoginPass: separates the embedded key from the cipher
	 * text and decrypts it. Shorter input is returned unchanged.
	 */
	public static String getUserPassword(String password)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 48 is the embedded key length, so shorter strings cannot hold a key and are returned
		// unchanged.
		if (password.length() >= 48) {
			int cipherLength = password.length() - 48;
			int half = cipherLength / 2;
			// For a 64-char input, cipherLength is 16 and half is 8, so the key is read from
			// [0,8), [16,24) and [32,64) and the cipher text from [8,16) and [24,32), undoing
			// encryptLoginPass.
			String key = password.substring(0, 8)
					+ password.substring(half + 8, half + 16)
					+ password.substring(cipherLength + 16);
			String cipherText = password.substring(8, half + 8)
					+ password.substring(half + 16, cipherLength + 16);
			password = desDecrypt(cipherText, hexStringToByte(key));
		}
		return password;
	}
}
