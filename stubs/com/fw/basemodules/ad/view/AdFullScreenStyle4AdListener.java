// Stand-in for the maker SDK's ad event listener of full-screen card style 4 (AdFullScreenStyleAdListener).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle4AdListener extends AdFullScreenStyleAdListener {
	public AdFullScreenStyle4AdListener(AdFullScreenStyle4 style) {
		super(style);
	}
}
