// Stand-in for the maker SDK's cover image callback of full-screen card style 6 (AdFullScreenStyleImageCallback).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle6ImageCallback extends AdFullScreenStyleImageCallback {
	public AdFullScreenStyle6ImageCallback(AdFullScreenStyle6 style) {
	}
}
