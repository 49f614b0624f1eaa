// Stand-in for the maker SDK's ad event listener of a full-screen card; no ad is filled, so no event comes.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.display.AdListener;

public class AdFullScreenStyleAdListener implements AdListener {
	public AdFullScreenStyleAdListener(AdFullScreenStyle style) {
	}

	@Override
	public void onAdEvent() {
	}
}
