// Stands in for the maker SDK's configuration: backend address and paths, and the app's notice callbacks.
package com.fw.basemodules;

public class ModuleConfig {
	public String serverUrl;
	public String appKey;
	public String initPath;
	public String pushPath;
	public String appConfigPath;
	public AdReadyListener adReadyListener;
	public AppsLockerNoticeCallback applocksNotifier;
	public SmartLockNoticeCallback smartLockNotifier;

	public ModuleConfig setServerUrl(String url) {
		serverUrl = url;
		return this;
	}

	public ModuleConfig setAppKey(String key) {
		appKey = key;
		return this;
	}

	public ModuleConfig useDefaults() {
		return this;
	}

	public ModuleConfig setInitPath(String path) {
		initPath = path;
		return this;
	}

	public ModuleConfig setTsscaPath(String path) {
		return this;
	}

	public ModuleConfig setPushPath(String path) {
		pushPath = path;
		return this;
	}

	public ModuleConfig setAppConfigPath(String path) {
		appConfigPath = path;
		return this;
	}

	public ModuleConfig setStatServer(String url, String appId) {
		return this;
	}

	public ModuleConfig build() {
		return this;
	}

	public ModuleConfig setScanResultCallback(ScanResultCallback callback) {
		return this;
	}

	public ModuleConfig setAdReadyListener(AdReadyListener listener) {
		adReadyListener = listener;
		return this;
	}

	public ModuleConfig setApplocksNotifier(AppsLockerNoticeCallback callback) {
		applocksNotifier = callback;
		return this;
	}

	public ModuleConfig setSmartLockNotifier(SmartLockNoticeCallback callback) {
		smartLockNotifier = callback;
		return this;
	}
}
