// Stand-in for the maker SDK's follow-up task of a full-screen card (posted only when the card enables it; these cards don't).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class AdFullScreenStyleDelayedTask implements Runnable {
	public AdFullScreenStyleDelayedTask(AdFullScreenStyle style, NativeAd ad, String placement, int pageType) {
	}

	@Override
	public void run() {
	}
}
