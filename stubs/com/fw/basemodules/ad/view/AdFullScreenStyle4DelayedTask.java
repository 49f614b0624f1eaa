// Stand-in for the maker SDK's follow-up task of full-screen card style 4 (AdFullScreenStyleDelayedTask).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle4DelayedTask extends AdFullScreenStyleDelayedTask {
	public AdFullScreenStyle4DelayedTask(AdFullScreenStyle4 style, NativeAd ad, String placement, int pageType) {
		super(style, ad, placement, pageType);
	}
}
