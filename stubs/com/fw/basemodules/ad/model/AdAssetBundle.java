// Stand-in for the maker SDK's ad asset bundle (model package).
package com.fw.basemodules.ad.model;

import com.fw.basemodules.ad.config.AdConfig;

public class AdAssetBundle extends AdConfig {
}
