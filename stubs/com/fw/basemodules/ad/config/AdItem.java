// Stand-in for the maker SDK's configured ad item.
package com.fw.basemodules.ad.config;

public class AdItem {
	public String id;
}
