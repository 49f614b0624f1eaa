// Stands in for haibison android-lockpattern's LockPatternView.DisplayMode (obfuscated widget.j).
package haibison.android.lockpattern.widget;

public enum j {
	Correct, Animate, Wrong
}
