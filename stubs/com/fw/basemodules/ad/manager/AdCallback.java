// Stand-in for the maker SDK's ad event callback (root of the cache/loader/callback variants): told when a slot has no ad.
package com.fw.basemodules.ad.manager;

public interface AdCallback {
	void onAdFailed();
}
