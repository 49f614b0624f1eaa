// Stand-in for the maker SDK's ad slot config: its list of configured items.
package com.fw.basemodules.ad.config;

import java.util.List;

public class AdConfig {
	public List items;
}
