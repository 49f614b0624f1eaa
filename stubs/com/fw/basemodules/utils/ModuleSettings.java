// Stands in for the maker SDK's global settings (debug flag and run mode).
package com.fw.basemodules.utils;

public final class ModuleSettings {
	public static boolean debugMode;
	public static RunMode mode = RunMode.RELEASE;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void setMode(RunMode runMode) {
		mode = runMode;
	}
}
