// Stands in for flipboard bottomsheet's OnSheetDismissedListener (obfuscated, trimmed to a no-arg callback).
package com.flipboard.bottomsheet;

public interface m {
	void a();
}
