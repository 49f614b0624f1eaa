// Stands in for the maker SDK's run mode.
package com.fw.basemodules.utils;

public enum RunMode {
	RELEASE
}
