// Stand-in for the maker SDK's cover image callback of full-screen card style 4 (a Picasso callback; the card keeps the image as loaded).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;
import com.squareup.picasso.Callback;

public class AdFullScreenStyle4ImageCallback implements Callback {
	public AdFullScreenStyle4ImageCallback(AdFullScreenStyle4 style, NativeAd ad) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
