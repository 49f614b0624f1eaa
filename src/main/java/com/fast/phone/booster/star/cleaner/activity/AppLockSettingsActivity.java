/*
 * Settings screen for the app lock, with three rows: change pattern, relock delay, and a switch
 * that hides the lock track. onCreate loads the saved relock delay into relockDelay before any
 * listener can run, and showDelayRelockDialog reads that field to preselect its entry. The dialog
 * keeps the chosen label and delay in one-element arrays handed to both the choice listener and
 * the OK listener, so they work on the same holders; Cancel passes no listener.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.HashMap;

public class AppLockSettingsActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Saved relock delay, set in onCreate. The dialog can open only if this is one of its seven
     * table values.
     */
    long relockDelay;

    // Single-choice dialog of the available relock delays
    static void showDelayRelockDialog(AppLockSettingsActivity activity, TextView view) {
        // labels[i] and the map entry are filled in the same pass from delays[i], so an index in
        // labels always means the same delay. The map turns a delay back into its index, e.g. a
        // saved 30 gives index 3, which selects the fourth label.
        long[] delays = {-1L, 0L, 15L, 30L, 60L, 180L, 300L};
        HashMap<Long, Integer> indexByDelay = new HashMap<>();
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            long delay = delays[i];
            labels[i] = AppUtils.formatDelayTime(activity, delay);
            indexByDelay.put(delay, i);
        }
        String[] selectedLabel = {labels[indexByDelay.get(activity.relockDelay)]};
        // One-element arrays serve as mutable holders that the listeners below can share, since a
        // local variable captured this way cannot be reassigned.
        long[] selectedDelay = {activity.relockDelay};
        // This unboxes the map result. If relockDelay is not one of the seven delays, get returns
        // null and the unboxing throws NullPointerException.
        int checkedIndex = indexByDelay.get(activity.relockDelay);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.delay_relock_title));
        AppLockChoiceClickListener optionListener = new AppLockChoiceClickListener(activity, selectedLabel, labels,
                selectedDelay, delays);
        // The choice listener and the OK listener get the same selectedLabel and selectedDelay
        // arrays, so both see the same current values.
        builder.setSingleChoiceItems(labels, checkedIndex, optionListener);
        builder.setPositiveButton(activity.getString(R.string.ok), new AppLockDelayClickListener(activity, view, selectedLabel, selectedDelay))
                .setNegativeButton(activity.getString(R.string.cancel), null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.setting));

        LinearLayout changePatternLayout = (LinearLayout) findViewById(R.id.change_pattern_it);
        changePatternLayout.setOnClickListener(new AppLockSettingsClickListener(this));

        LinearLayout delayRelockLayout = (LinearLayout) findViewById(R.id.delay_relock_item);
        TextView delayRelockValue = (TextView) findViewById(R.id.delay_relock_value);
        // Loaded before the row text is formatted and before the row can be clicked, so the dialog
        // always sees the saved value.
        relockDelay = AppUtils.getAppLockDelayTime(this);
        delayRelockValue.setText(AppUtils.formatDelayTime(this, relockDelay));
        delayRelockLayout.setOnClickListener(new AppLockClickListener(this, delayRelockValue));

        SwitchCompat lockHideSwitch = (SwitchCompat) findViewById(R.id.hide_lock_switcher);
        // setChecked runs before the listener is attached, so showing the stored state does not
        // fire HideTrackListener.
        lockHideSwitch.setChecked(AppUtils.shouldHideAppLockTrack(this));
        lockHideSwitch.setOnCheckedChangeListener(new HideTrackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The toolbar back arrow closes the screen; every other item is left to the base
            // class.
            case android.R.id.home:
                finish();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
