// Stand-in for the maker SDK's follow-up task of full-screen card style 2 (AdFullScreenStyleDelayedTask).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle2DelayedTask extends AdFullScreenStyleDelayedTask {
	public AdFullScreenStyle2DelayedTask(AdFullScreenStyle2 style, NativeAd ad, String placement, int pageType) {
		super(style, ad, placement, pageType);
	}
}
