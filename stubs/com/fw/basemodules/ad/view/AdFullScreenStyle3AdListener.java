// Stand-in for the maker SDK's ad event listener of full-screen card style 3 (AdFullScreenStyleAdListener).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle3AdListener extends AdFullScreenStyleAdListener {
	public AdFullScreenStyle3AdListener(AdFullScreenStyle3 style) {
		super(style);
	}
}
