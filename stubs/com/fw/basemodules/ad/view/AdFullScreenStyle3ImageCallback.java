// Stand-in for the maker SDK's cover image callback of full-screen card style 3 (a Picasso callback; the card keeps the image as loaded).
package com.fw.basemodules.ad.view;

import com.squareup.picasso.Callback;

public class AdFullScreenStyle3ImageCallback implements Callback {
	public AdFullScreenStyle3ImageCallback(AdFullScreenStyle3 style) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
