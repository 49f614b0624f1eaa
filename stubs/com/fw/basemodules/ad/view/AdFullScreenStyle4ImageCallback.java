// Stand-in for the maker SDK's cover image callback of full-screen card style 4 (AdFullScreenStyleImageCallback).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle4ImageCallback extends AdFullScreenStyleImageCallback {
	public AdFullScreenStyle4ImageCallback(AdFullScreenStyle4 style, NativeAd ad) {
	}
}
