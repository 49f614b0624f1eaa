/*
 * Hosts a single fragment in R.id.content_frame, chosen by the "class" extra of the launching or
 * re-delivered intent and given arguments from the "bundle" extra. The fragment's class name
 * doubles as its tag, so an existing instance is reused. Back presses pop the fragment back stack
 * first, and activity results are forwarded to every added fragment.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.fast.phone.booster.star.cleaner.splash.DialogHelper;
import com.phone.star.clean.R;

import java.util.List;

public abstract class FragmentHostActivity extends BaseActivity {
    private boolean launchedNewTask = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadFragmentFromIntent(intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFragmentFromIntent(getIntent(), savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs only when there is no saved state. On restore the fragment manager brings back its own
     * fragments, and onNewIntent always passes null so a new intent is always applied.
     * Class-loading, instantiation and transaction failures are printed and otherwise ignored,
     * which leaves the current content unchanged.
     */
    private void loadFragmentFromIntent(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
                this.launchedNewTask = true;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                fragments.size();
            }
            if (intent != null && intent.getStringExtra("class") != null) {
                String className = intent.getStringExtra("class");
                Bundle fragmentArguments = intent.getBundleExtra("bundle");
                intent.getData();
                try {
                    Class<?> clazz = Class.forName(className);
                    String currentTag = clazz.getName();
                    Fragment findFragment = fragmentManager.findFragmentByTag(currentTag);
                    // A fragment that is being removed is not reused, and a fresh one is created
                    // with the intent's arguments instead.
                    if (null == findFragment || findFragment.isRemoving()) {
                        try {
                            findFragment = Fragment.instantiate(this, clazz.getName(), fragmentArguments);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        List<Fragment> list = fm.getFragments();
                        if (list != null) {
                            list.size();
                        }
                        // The replace is not added to the back stack, so Back does not return to
                        // the previous fragment.
                        ft.replace(R.id.content_frame, findFragment, currentTag);
                        ft.commit();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With an empty back stack, a non-MainActivity that is the root of its task calls
     * DialogHelper.restartApp. The key still falls through to the default handling afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return true;
            } else if (!(this instanceof MainActivity) && isTaskRoot()) {
                DialogHelper.restartApp(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A null bundle is replaced with an empty one before it is passed up.
        super.onSaveInstanceState(outState == null ? new Bundle() : outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
