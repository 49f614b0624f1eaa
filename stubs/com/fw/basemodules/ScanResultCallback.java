// Stands in for the maker SDK's scan-result callback interface.
package com.fw.basemodules;

import com.fw.basemodules.scan.result.ScanResult;

public interface ScanResultCallback {
	void onScanResult(ScanResult result);
}
