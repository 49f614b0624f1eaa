// Stands in for the maker SDK's string cipher (also behind k.StringCipher): Base64 of the UTF-8 bytes XOR the key; the server side uses the same pair.
package com.fw.basemodules.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class CipherUtils {
	public static String encrypt(String text, int key) {
		return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
	}

	public static String decrypt(String text, int key) {
		return new String(xor(Base64.decode(text, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
	}

	private static byte[] xor(byte[] bytes, int key) {
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= key;
		}
		return bytes;
	}
}
