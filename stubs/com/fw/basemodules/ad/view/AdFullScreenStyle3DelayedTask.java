// Stand-in for the maker SDK's follow-up task of full-screen card style 3 (AdFullScreenStyleDelayedTask).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle3DelayedTask extends AdFullScreenStyleDelayedTask {
	public AdFullScreenStyle3DelayedTask(AdFullScreenStyle3 style, NativeAd ad, String placement, int pageType) {
		super(style, ad, placement, pageType);
	}
}
