// Stand-in for the maker SDK's ad event listener of full-screen card style 5 (AdFullScreenStyleAdListener).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle5AdListener extends AdFullScreenStyleAdListener {
	public AdFullScreenStyle5AdListener(AdFullScreenStyle5 style) {
		super(style);
	}
}
