// Stand-in for the maker SDK's ad "egg" listener on the app-lock screen (an ad feature; no ad is filled, so the SDK never calls it).
package com.fw.basemodules.callback;

public interface AdListener {
	void onAppLockUnlocked();

	boolean isCancelable();

	void onDismissed();
}
