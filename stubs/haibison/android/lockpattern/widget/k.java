// Stands in for haibison android-lockpattern's LockPatternView.OnPatternListener (obfuscated, trimmed widget.k).
package haibison.android.lockpattern.widget;

import java.util.List;

public interface k {
	void a();

	void a(List pattern);

	void b();
}
