// Stand-in for the maker SDK's ad event listener of full-screen card style 7 (AdFullScreenStyleAdListener).
package com.fw.basemodules.ad.view;

public class AdFullScreenStyle7AdListener extends AdFullScreenStyleAdListener {
	public AdFullScreenStyle7AdListener(AdFullScreenStyle7 style) {
		super(style);
	}
}
