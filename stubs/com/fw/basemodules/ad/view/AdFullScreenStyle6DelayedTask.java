// Stand-in for the maker SDK's follow-up task of full-screen card style 6 (AdFullScreenStyleDelayedTask).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle6DelayedTask extends AdFullScreenStyleDelayedTask {
	public AdFullScreenStyle6DelayedTask(AdFullScreenStyle6 style, NativeAd ad, String placement, int pageType) {
		super(style, ad, placement, pageType);
	}
}
