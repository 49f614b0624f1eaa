// Stand-in for the maker SDK's ad event listener of full-screen card style 6 (AdFullScreenStyleAdListener).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle6AdListener extends AdFullScreenStyleAdListener {
	public AdFullScreenStyle6AdListener(AdFullScreenStyle6 style) {
		super(style);
	}
}
