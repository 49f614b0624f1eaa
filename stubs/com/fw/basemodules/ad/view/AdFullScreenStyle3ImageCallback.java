// Stand-in for the maker SDK's cover image callback of full-screen card style 3 (AdFullScreenStyleImageCallback).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle3ImageCallback extends AdFullScreenStyleImageCallback {
	public AdFullScreenStyle3ImageCallback(AdFullScreenStyle3 style) {
	}
}
