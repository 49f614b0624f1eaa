// Stand-in for the onemobile ad network's URL setup: takes the URLs, requests nothing.
package com.onemobile.adnetwork.utils;

public final class OneMobileAdNetworkConfig {
	public static void setupUrl(String baseUrl, String adRequestStatUrl) {
	}
}
