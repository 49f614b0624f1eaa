// Stands in for the maker SDK's string decrypter: the decoding of utils.CipherUtils.
package com.fw.basemodules.k;

import com.fw.basemodules.utils.CipherUtils;

public final class StringCipher {
	public String decrypt(String text, int key) {
		return CipherUtils.decrypt(text, key);
	}
}
