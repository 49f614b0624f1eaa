// Stands in for the obfuscated v7 ActionBarDrawerToggle: the real toggle plus its obfuscated members and fields.
package android.support.v7.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.t;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class d_2 extends ActionBarDrawerToggle implements t {
	public Drawable b;
	public boolean c = true;
	public boolean d;
	private final Drawable themeUpIndicator;

	public d_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar, 0, 0);
		themeUpIndicator = toolbar.getNavigationIcon();
	}

	public void a(boolean enabled) {
		setDrawerIndicatorEnabled(enabled);
		c = enabled;
	}

	public void a() {
		syncState();
	}

	public Drawable b() {
		return themeUpIndicator;
	}

	public void a(View drawerView, float slideOffset) {
		onDrawerSlide(drawerView, slideOffset);
	}

	public void a(View drawerView) {
		onDrawerOpened(drawerView);
	}

	public void b(View drawerView) {
		onDrawerClosed(drawerView);
	}
}
