/*
 * Base screen that applies a theme, the saved locale and status-bar styling in onCreate, then
 * styles the content each time setContentView is called. The time content was last set is kept so
 * that onResume can ask ThemeHelper whether the screen must be recreated. The action-bar home
 * button and the Back key both go through popFragmentOrFinish, which pops the fragment back stack
 * before anything else.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fast.phone.booster.star.cleaner.e.ThemeHelper;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fw.basemodules.activity.BaseCompatActivity;

import java.util.Locale;

public abstract class BaseActivity extends BaseCompatActivity {

    private int themeId;

    /**
     * Stays -1 until content is first set, then holds the time of the latest setContentView call.
     */
    private long contentSetTime = -1;

    protected void onCreate(Bundle savedInstanceBundle) {
        boolean needUpdateTheme = false;
        Intent intent = this.getIntent();

        // A positive EXTRA_THEME_ID from the launching intent is applied before super.onCreate, so
        // the theme is already in place when the window and action bar are built.
        if (intent != null) {
            themeId = intent.getIntExtra("EXTRA_THEME_ID", 0);
            if (themeId > 0) {
                this.setTheme(themeId);
                needUpdateTheme = true;
            }
        }

        // Without a positive theme extra, themeId ends at 0 and the default theme stays.
        if (!needUpdateTheme) {
            themeId = 0;
            if (themeId > 0) {
                this.setTheme(themeId);
            }
        }

        super.onCreate(savedInstanceBundle);

        // The action bar gets an up arrow and is shown. The title is left unchanged because
        // titleText is null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            final CharSequence titleText = null;
            if (!TextUtils.isEmpty(titleText)) {
                actionBar.setTitle(titleText);
            }

            actionBar.show();
        }

        if (this != null) {
            try {
                // A saved locale replaces the locale in the resources' configuration. Any
                // exception is swallowed, and the device locale then stays.
                Locale locale = AppUtils.getSavedLocale(this);
                if (locale != null) {
                    Resources resources = this.getResources();
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    Configuration conf = resources.getConfiguration();
                    conf.locale = locale;
                    resources.updateConfiguration(conf, dm);
                }
            } catch (Exception e) {
            }
        }

        ThemeHelper.applyToStatusBar(this);
    }

    private void onContentSet() {
        ThemeHelper.applyToContent(this);
        contentSetTime = System.currentTimeMillis();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentSet();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onContentSet();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onContentSet();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        if (ThemeHelper.shouldRecreate(this, contentSetTime)) {
            this.recreate();
        }
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (this.popFragmentOrFinish()) {
                    break;
                }

                break;
        }

        // Every menu item is reported as handled, including the home item, whatever
        // popFragmentOrFinish returns.
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when a fragment was popped. When the screen finished or opened
        // MainActivity instead, the key still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && popFragmentOrFinish()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * If the back stack count is positive, pops it and returns true. Otherwise a task-root screen
     * other than MainActivity opens MainActivity instead of leaving the app, and any other screen
     * finishes. Both of those paths return false.
     */
    private boolean popFragmentOrFinish() {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        boolean popResult = false;

        if (backStackEntryCount > 0) {
            supportFragmentManager.popBackStack();
            popResult = true;
        } else {
            if (!(this instanceof MainActivity) && this.isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK combined with CLEAR_TASK starts MainActivity in a cleared task rather
                // than stacking it on this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(intent);
                // The explicit finish runs only below Honeycomb.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && this != null && !(this instanceof MainActivity)) {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }

        return popResult;
    }

}
