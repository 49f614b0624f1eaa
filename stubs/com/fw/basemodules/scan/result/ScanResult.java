// Stands in for the maker SDK's scan result: the ad info that the app's ad report sends.
package com.fw.basemodules.scan.result;

import com.fw.basemodules.model.ad.AdInfo;

public class ScanResult extends AdInfo {
}
