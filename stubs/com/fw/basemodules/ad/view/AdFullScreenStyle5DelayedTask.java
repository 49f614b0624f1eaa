// Stand-in for the maker SDK's follow-up task of full-screen card style 5 (AdFullScreenStyleDelayedTask).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyle5DelayedTask extends AdFullScreenStyleDelayedTask {
	public AdFullScreenStyle5DelayedTask(AdFullScreenStyle5 style, NativeAd ad, String placement, int pageType) {
		super(style, ad, placement, pageType);
	}
}
