// Stand-in for the maker SDK's cover image callback of full-screen card style 7 (AdFullScreenStyleImageCallback).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle7ImageCallback extends AdFullScreenStyleImageCallback {
	public AdFullScreenStyle7ImageCallback(AdFullScreenStyle7 style, NativeAd ad) {
	}
}
