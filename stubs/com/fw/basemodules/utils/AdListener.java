// Stand-in for the maker SDK's home-page ad "egg" listener (an ad feature; no ad is filled, so the SDK never calls it).
package com.fw.basemodules.utils;

public interface AdListener {
	void onAdClosed();

	boolean isBusy();

	void onRefresh();
}
