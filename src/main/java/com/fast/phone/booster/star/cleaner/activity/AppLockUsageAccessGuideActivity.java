/*
 * Guides the user to grant usage access, which the app lock needs. AppLockGuideClickListener on
 * the button row starts the flow, and the result comes back with request code 103. On that result,
 * any floating hint still on screen is hidden and dropped. If access has now been granted,
 * FlagHolder(true) is posted on EventBus and the screen closes. The back key and the toolbar arrow
 * do not leave directly: both open a dialog whose Quit and Continue buttons are handled by two
 * separate listeners.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.c.FlagHolder;
import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;
import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

public class AppLockUsageAccessGuideActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Floating hint window; the field is package-private, so other classes in this package can set
     * it. It is cleared to null after hiding so it is never hidden twice.
     */
    FloatingHintWindow guideOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_lock_guide);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);

        setTitle(getString(R.string.apps_locker));

        setGuideSummary();
        findViewById(R.id.lock_guide_btn_layout).setOnClickListener(new AppLockGuideClickListener(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
            // Returning true consumes Back, so the default handling does not finish the activity;
            // leaving goes through the quit dialog.
            case KeyEvent.KEYCODE_BACK:
                showQuitDialog();
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                showQuitDialog();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 103 is handled. If usage access is still missing, the guide stays
            // open for another try.
            case 103:
                if (guideOverlay != null && guideOverlay.shown) {
                    guideOverlay.hide();
                    guideOverlay = null;
                }
                if (UsageAccessHelper.hasUsageAccess(this)) {
                    // The event is posted before finish, so subscribers learn that access was
                    // granted even though this screen closes.
                    EventBus.getDefault().post(new FlagHolder(true));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu stays enabled but empty.
        menu.clear();
        return true;
    }

    private void setGuideSummary() {
        final TextView tv = (TextView) findViewById(R.id.guide_summary);
        // The app name is inserted into the summary text through a format argument.
        tv.setText(getString(R.string.app_lock_guide_summary, getString(R.string.app_name)));
    }

    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_lock_guide_quit_dialog_title);
        builder.setMessage(R.string.app_lock_guide_quit_dialog_summary);
        AppLockGuideExitListener exitListener = new AppLockGuideExitListener(this);
        // Quit is the negative button and Continue the positive one, so Continue is the dialog's
        // main action.
        builder.setNegativeButton(R.string.quit, exitListener);
        AppLockGuideDialogListener continueListener = new AppLockGuideDialogListener(this);
        builder.setPositiveButton(R.string.continue_btn, continueListener);
        builder.create().show();
    }
}
