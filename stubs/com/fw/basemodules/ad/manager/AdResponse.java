// Stand-in for the maker SDK's ad response (root of the cache and loader variants); never created, since no ad is filled.
package com.fw.basemodules.ad.manager;

public interface AdResponse {
	Object getAd();

	String getAdSource();

	void destroy();
}
