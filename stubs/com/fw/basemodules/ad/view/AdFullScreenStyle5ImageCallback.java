// Stand-in for the maker SDK's cover image callback of full-screen card style 5 (AdFullScreenStyleImageCallback).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle5ImageCallback extends AdFullScreenStyleImageCallback {
	public AdFullScreenStyle5ImageCallback(AdFullScreenStyle5 style, NativeAd ad) {
	}
}
