// Stands in for the obfuscated support FragmentManager: a view of the activity's real FragmentManager.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class x {
	final FragmentManager manager;

	public x(FragmentManager manager) {
		this.manager = manager;
	}

	public n a(String tag) {
		return (n) manager.findFragmentByTag(tag);
	}

	public ah a() {
		return new ah(manager.beginTransaction());
	}

	public void c() {
		manager.popBackStack();
	}

	public int d() {
		return manager.getBackStackEntryCount();
	}

	public List<n> e() {
		List<n> list = new ArrayList<n>();
		for (Fragment f : manager.getFragments()) {
			if (f instanceof n) {
				list.add((n) f);
			}
		}
		return list;
	}
}
