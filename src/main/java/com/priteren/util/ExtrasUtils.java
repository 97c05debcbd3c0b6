/*
 * String helpers: a null-or-empty test with isNotEmpty as its exact negation, and an MD5 digest of
 * the UTF-8 bytes written as 32 lowercase hex characters.
 */
package com.priteren.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ExtrasUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	// MD5 簽章：UTF-8 字串的 MD5，小寫十六進位
	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Writes the high nibble and then the low nibble of each byte, so 0x0A becomes
				// "0a" and leading zeros are kept.
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
