// Stands in for flipboard bottomsheet's OnSheetDismissedListener (trimmed to a no-arg callback).
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
	void onDismissed();
}
