// Stand-in for the maker SDK's cover image callback of a full-screen card (a Picasso callback; the card keeps the image as loaded).
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;
import com.squareup.picasso.Callback;

public class AdFullScreenStyleImageCallback implements Callback {
	public AdFullScreenStyleImageCallback(AdFullScreenStyle style, NativeAd ad) {
	}

	public AdFullScreenStyleImageCallback(AdFullScreenStyle style) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
