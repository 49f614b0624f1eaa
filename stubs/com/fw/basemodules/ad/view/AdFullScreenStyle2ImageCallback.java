// Stand-in for the maker SDK's cover image callback of full-screen card style 2 (AdFullScreenStyleImageCallback).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle2ImageCallback extends AdFullScreenStyleImageCallback {
	public AdFullScreenStyle2ImageCallback(AdFullScreenStyle2 style, NativeAd ad) {
	}
}
