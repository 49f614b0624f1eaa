// Stands in for the maker SDK's global settings (debug flag and run mode): takes them; nothing reads them.
package com.fw.basemodules.utils;

public final class ModuleSettings {
	public static void setDebugMode(boolean debug) {
	}

	public static void setMode(RunMode runMode) {
	}
}
