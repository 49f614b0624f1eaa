// Stand-in for the maker SDK's ad description (data package).
package com.fw.basemodules.ad.data;

public class AdData extends com.fw.basemodules.ad.model.AdData {
}
