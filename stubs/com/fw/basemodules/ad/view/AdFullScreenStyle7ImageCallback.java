// Stand-in for the maker SDK's cover image callback of full-screen card style 7 (a Picasso callback; the card keeps the image as loaded).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;
import com.squareup.picasso.Callback;

public class AdFullScreenStyle7ImageCallback implements Callback {
	public AdFullScreenStyle7ImageCallback(AdFullScreenStyle7 style, NativeAd ad) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
