// Stands in for the swipe helper's ItemTouchHelperAdapter (obfuscated, trimmed to item dismissal).
package b.a.a.a;

public interface a_2 {
	void a(int position);
}
