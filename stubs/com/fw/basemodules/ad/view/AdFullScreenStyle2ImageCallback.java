// Stand-in for the maker SDK's cover image callback of full-screen card style 2 (a Picasso callback; the card keeps the image as loaded).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;
import com.squareup.picasso.Callback;

public class AdFullScreenStyle2ImageCallback implements Callback {
	public AdFullScreenStyle2ImageCallback(AdFullScreenStyle2 style, NativeAd ad) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
