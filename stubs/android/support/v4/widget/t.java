// Stands in for the obfuscated DrawerLayout.DrawerListener (slide, opened, closed under obfuscated names).
package android.support.v4.widget;

import android.view.View;

public interface t extends DrawerLayout.DrawerListener {
	void a(View drawerView, float slideOffset);

	void a(View drawerView);

	void b(View drawerView);

	default void onDrawerSlide(View drawerView, float slideOffset) {
		a(drawerView, slideOffset);
	}

	default void onDrawerOpened(View drawerView) {
		a(drawerView);
	}

	default void onDrawerClosed(View drawerView) {
		b(drawerView);
	}

	default void onDrawerStateChanged(int newState) {
	}
}
