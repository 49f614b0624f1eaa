// Stand-in for the maker SDK's follow-up task of full-screen card style 7 (AdFullScreenStyleDelayedTask).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle7DelayedTask extends AdFullScreenStyleDelayedTask {
	public AdFullScreenStyle7DelayedTask(AdFullScreenStyle7 style, NativeAd ad, String placement, int pageType) {
		super(style, ad, placement, pageType);
	}
}
