// Stand-in for the maker SDK's ad loader (loader package): the loader cache singleton.
package com.fw.basemodules.ad.loader;

import android.content.Context;

public class AdLoader extends AdCache {
	private static final AdLoader INSTANCE = new AdLoader();

	public static AdLoader getInstance(Context context) {
		return INSTANCE;
	}
}
