// Stand-in for the maker SDK's ad event listener (display package).
package com.fw.basemodules.ad.display;

public interface AdListener {
	void onAdEvent();
}
