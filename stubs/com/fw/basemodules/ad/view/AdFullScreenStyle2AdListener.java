// Stand-in for the maker SDK's ad event listener of full-screen card style 2 (AdFullScreenStyleAdListener).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle2AdListener extends AdFullScreenStyleAdListener {
	public AdFullScreenStyle2AdListener(AdFullScreenStyle2 style) {
		super(style);
	}
}
