// Stand-in for the maker SDK's cover image callback of full-screen card style 6 (a Picasso callback; the card keeps the image as loaded).
package com.fw.basemodules.ad.view;

import com.squareup.picasso.Callback;

public class AdFullScreenStyle6ImageCallback implements Callback {
	public AdFullScreenStyle6ImageCallback(AdFullScreenStyle6 style) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
