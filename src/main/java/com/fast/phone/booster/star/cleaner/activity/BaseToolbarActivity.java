package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.fast.phone.booster.star.cleaner.fragment.SideMenuFragment;
import com.phone.star.clean.R;

import java.util.List;

/**
 * Screen with a side drawer. The base layout holds the toolbar, the drawer and a content frame,
 * and subclass layouts are placed inside the frame.
 */
public abstract class BaseToolbarActivity extends FragmentHostActivity {

    protected SideMenuFragment sideMenuFragment;

    protected ActionBarDrawerToggle drawerToggle;

    protected DrawerLayout drawerLayout;

    private DrawerCloseCondition drawerCloseCondition;

    /**
     * Inflates subclass layouts into content_frame instead of replacing the drawer layout. This
     * needs onCreate to have set base_drawer_layout first, or the container lookup returns null.
     */
    public void setContentView(int id) {
        View contentView = getLayoutInflater().inflate(id, null, false);
        FrameLayout container = (FrameLayout) findViewById(R.id.content_frame);
        container.addView(contentView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // This goes through BaseActivity's overload, so the content time is still recorded once
        // for the drawer layout.
        super.setContentView(R.layout.base_drawer_layout);

        // Looks up the side menu by its class-name tag so a recreated activity reuses the existing
        // fragment. A new one is added only when none is found or it is being removed.
        String tag = SideMenuFragment.class.getName();
        FragmentManager manager = getSupportFragmentManager();
        sideMenuFragment = (SideMenuFragment) manager.findFragmentByTag(tag);

        if (sideMenuFragment == null || sideMenuFragment.isRemoving()) {
            sideMenuFragment = new SideMenuFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("default", 0);
            sideMenuFragment.setArguments(arguments);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.left_drawer, sideMenuFragment, tag);
            transaction.commit();
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerToggle.setDrawerIndicatorEnabled(false);
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Handles only the home item. When the drawer indicator is enabled the drawer is toggled.
     * Otherwise the back stack is popped, or a non-root screen finishes, and false is returned.
     * Every other item returns true without being handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                boolean handled = false;

                if (item != null && item.getItemId() == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled()) {
                    if (drawerToggle.isDrawerIndicatorEnabled()) {
                        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                            drawerLayout.closeDrawer(GravityCompat.START);
                        } else {
                            drawerLayout.openDrawer(GravityCompat.START);
                        }
                    }
                    handled = true;
                }

                if (!handled) {
                    FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                    int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
                    if (backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack();
                    } else if (backStackEntryCount == 0 && !this.isTaskRoot()) {
                        this.finish();
                    }
                    result = false;
                }
                break;
        }

        return result;
    }

    public final void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public final void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public final boolean isDrawerOpen() {
        return drawerLayout.isDrawerVisible(GravityCompat.START);
    }

    public final void enableDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Back is always consumed. Back closes the drawer when it is open and otherwise finishes
     * at once, never touching the fragment back stack.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                finish();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Only unlocks the drawer, and does nothing before the layout exists.
     */
    private void unlockDrawer() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Passes each activity result to every non-null fragment that is added.
     */
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onActivityResult(reqCode, resultCode, null);
                }
            }
        }
    }

    /**
     * Does nothing while no condition is set. Otherwise it either locks the drawer closed on the
     * left edge or unlocks it.
     */
    public void onDrawerMenuClosed(View view) {
        if (drawerCloseCondition != null) {
            if (drawerCloseCondition.shouldReturnToDrawer()) {
                if (drawerLayout != null) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
                }
            } else {
                unlockDrawer();
            }
        }
    }

    public void onDrawerMenuOpened(View view) {
        unlockDrawer();
    }
}
