// Stands in for the swipe helper's ItemTouchHelperViewHolder (obfuscated): item selected / cleared.
package b.a.a.a;

public interface b_2 {
	void a();

	void b();
}
