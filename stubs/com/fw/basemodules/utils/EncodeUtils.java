// Stands in for the maker SDK's byte encoder (Base64).
package com.fw.basemodules.utils;

import android.util.Base64;

public final class EncodeUtils {
	public static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
