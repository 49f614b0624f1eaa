/*
 * Settings screen that binds each toggle to a stored preference, shows the chosen CPU temperature
 * unit, and lets the user pick one of four theme colours from a dialog. Themes are compared by
 * resolved colour int: selectedTheme holds the current primary colour. updateThemeSelection checks
 * the matching dialog icon and, on a real pick, applies the colour, relabels the theme row and
 * closes the dialog. When the screen was opened with isLocaleChanged, leaving it by back or home
 * posts a LocaleChangedEvent before finishing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.event.LocaleChangedEvent;
import com.fast.phone.booster.star.cleaner.e.ThemeHelper;
import com.fast.phone.booster.star.cleaner.e.ThemeEngine;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fw.basemodules.util.SystemUtils;
import com.fw.basemodules.utils.PrefsHelper;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

public class SettingsActivity extends BaseActivity {
    private Toolbar toolbar;
    ImageView fahrenheitIcon;
    ImageView celsiusIcon;
    private TextView themeName;
    private TextView themeColor;
    AlertDialog themeDialog;
    ImageView spaceGrayIcon;
    ImageView royalBlueIcon;
    ImageView skyBlueIcon;
    ImageView romanticPinkIcon;
    /**
     * Resolved colour ints of the four themes, filled in onCreate. updateThemeSelection and
     * updateThemeName match against them, so they must be set before either runs.
     */
    int spaceGrayColor;
    int royalBlueColor;
    int skyBlueColor;
    int romanticPinkColor;
    /**
     * The current primary colour as an int, not an index; it preselects the dialog's check mark.
     */
    int selectedTheme;
    /**
     * Read from the launch intent in onCreate; when true, finishWithResult posts
     * LocaleChangedEvent.
     */
    boolean localeChanged;

    /**
     * Called by the colour item listeners; passing dismiss=true makes the pick take effect and
     * close the dialog.
     */
    static void selectTheme(SettingsActivity activity, int color) {
        activity.updateThemeSelection(color, true);
    }

    /**
     * Inflates a fresh dialog view each time and points the four icon fields at its views before
     * marking the current theme. This way updateThemeSelection always draws into the dialog being
     * shown. Those fields are null until this method first runs, so updateThemeSelection depends
     * on it. Passing false here only marks the icon and applies nothing.
     */
    static void showThemeDialog(SettingsActivity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.select_theme_layout, null);
        activity.spaceGrayIcon = (ImageView) view.findViewById(R.id.icon_space_gray);
        activity.royalBlueIcon = (ImageView) view.findViewById(R.id.icon_royal_blue);
        activity.skyBlueIcon = (ImageView) view.findViewById(R.id.icon_sky_blue);
        activity.romanticPinkIcon = (ImageView) view.findViewById(R.id.icon_romantic_pink);
        activity.updateThemeSelection(activity.selectedTheme, false);
        view.findViewById(R.id.space_gray_item).setOnClickListener(new SettingsSpaceGrayClickListener(activity));
        view.findViewById(R.id.royal_blue_item).setOnClickListener(new SettingsRoyalBlueClickListener(activity));
        view.findViewById(R.id.sky_blue_item).setOnClickListener(new SettingsSkyBlueClickListener(activity));
        view.findViewById(R.id.romantic_pink_item).setOnClickListener(new SettingsRomanticPinkClickListener(activity));
        // The dialog is kept in themeDialog so updateThemeSelection can dismiss it after a pick.
        activity.themeDialog = new AlertDialog.Builder(activity).setView(view).create();
        activity.themeDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.setting));
        // Colours are resolved once here so that themes can be matched by value later.
        spaceGrayColor = getResources().getColor(R.color.space_gray);
        royalBlueColor = getResources().getColor(R.color.royal_blue);
        skyBlueColor = getResources().getColor(R.color.sky_blue);
        romanticPinkColor = getResources().getColor(R.color.romantic_pink);
        findViewById(R.id.one_tap_boost_button).setOnClickListener(new SettingsShortcutClickListener(this));
        CheckBox lockCheckBox = (CheckBox) findViewById(R.id.lock_checkbox);
        lockCheckBox.setChecked(SystemUtils.isLockScreenEnabled(this));
        lockCheckBox.setOnCheckedChangeListener(new SettingsCheckedListener(this));
        CheckBox notificationCheckBox = (CheckBox) findViewById(R.id.notification_toggle_checkbox);
        notificationCheckBox.setChecked(AppUtils.isNotifyEnabled(this));
        notificationCheckBox.setOnCheckedChangeListener(new SettingsNotifyToggleListener(this));
        // Both reminder switches show as on when their preference key has never been written.
        SwitchCompat reminderSwitcher = (SwitchCompat) findViewById(R.id.boost_reminder_switcher);
        reminderSwitcher.setChecked(PrefsHelper.getInstance(getApplicationContext()).getBoolean("PROCESS_MESSAGE_SETTING",
                true));

        reminderSwitcher.setOnCheckedChangeListener(new SettingsProcessMessageToggleListener(this));
        SwitchCompat junkSwitcher = (SwitchCompat) findViewById(R.id.junk_reminder_switcher);
        junkSwitcher.setChecked(PrefsHelper.getInstance(getApplicationContext()).getBoolean("MEMORY_MESSAGE_SETTING",
                true));

        junkSwitcher.setOnCheckedChangeListener(new SettingsMemoryMessageToggleListener(this));
        View unitSwitchLayout = findViewById(R.id.temp_unit_switch_layout);
        fahrenheitIcon = (ImageView) findViewById(R.id.temp_unit_fahrenheit);
        celsiusIcon = (ImageView) findViewById(R.id.temp_unit_celsius);
        // Unit 0 marks Celsius as selected. Any other unit marks Fahrenheit.
        if (AppUtils.getCpuTempUnit(this) == 0) {
            showCelsiusSelected();
        } else {
            showFahrenheitSelected();
        }
        unitSwitchLayout.setOnClickListener(new SettingsTempUnitClickListener(this));
        findViewById(R.id.about_us_item).setOnClickListener(new SettingsAboutClickListener(this));
        findViewById(R.id.language_item).setOnClickListener(new SettingsLanguageClickListener(this));
        themeName = (TextView) findViewById(R.id.theme_name);
        themeColor = (TextView) findViewById(R.id.theme_color);
        // The stored primary colour seeds selectedTheme. Showing its name passes false, so opening
        // the screen sends no theme event.
        selectedTheme = ThemeEngine.getPrimaryColor(this);
        updateThemeName(selectedTheme, false);
        findViewById(R.id.switch_theme_item).setOnClickListener(new SettingsThemeClickListener(this));
        Intent intent = getIntent();
        // isLocaleChanged defaults to false when the extra is absent.
        if (intent != null) {
            localeChanged = intent.getBooleanExtra("isLocaleChanged", false);
        }
    }

    final void showFahrenheitSelected() {
        celsiusIcon.setImageResource(R.drawable.ic_celsius_unselected);
        fahrenheitIcon.setImageResource(R.drawable.ic_fahrenheit);
    }

    final void showCelsiusSelected() {
        celsiusIcon.setImageResource(R.drawable.ic_celsius);
        fahrenheitIcon.setImageResource(R.drawable.ic_fahrenheit_unselected);
    }

    /**
     * Each icon shows the checked image only when its own colour equals themeColor.
     */
    final void updateThemeSelection(int themeColor, boolean dismiss) {
        spaceGrayIcon.setImageResource(themeColor == spaceGrayColor ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        royalBlueIcon.setImageResource(themeColor == royalBlueColor ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        skyBlueIcon.setImageResource(themeColor == skyBlueColor ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        romanticPinkIcon.setImageResource(themeColor == romanticPinkColor ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        // With dismiss true, the theme is applied and the event sent only if the colour differs
        // from the stored primary colour; picking the current theme just closes the dialog.
        if (dismiss) {
            if (ThemeEngine.getPrimaryColor(this) != themeColor) {
                ThemeHelper.with(this).setPrimaryColor(themeColor).apply();
                selectedTheme = themeColor;
                updateThemeName(themeColor, true);
            }
            themeDialog.dismiss();
        }
    }

    /**
     * Starts from space gray and switches only on an exact match, so a colour matching none of the
     * four is labelled space gray. A colour equal to skyBlueColor, for example, yields the
     * sky_blue name and swatch.
     */
    private void updateThemeName(int themeColor, boolean sendEvent) {
        int name = R.string.space_gray;
        int color = R.color.space_gray;
        if (themeColor != spaceGrayColor) {
            if (themeColor == royalBlueColor) {
                name = R.string.royal_blue;
                color = R.color.royal_blue;
            } else if (themeColor == skyBlueColor) {
                name = R.string.sky_blue;
                color = R.color.sky_blue;
            } else if (themeColor == romanticPinkColor) {
                name = R.string.romantic_pink;
                color = R.color.romantic_pink;
            }
        }
        themeName.setText(name);
        this.themeColor.setBackgroundColor(getResources().getColor(color));
        if (sendEvent) {
            String themeString = getString(name);
            if (this != null) {
                // The try block keeps an exception from the tracker call from escaping into the
                // theme change.
                try {
                    EventTracker.getInstance(this).sendEvent("theme", "theme_select",
                            themeString);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Back is consumed here so the locale event can be posted before finishing; other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The toolbar's home arrow takes the same path as the back key, through finishWithResult.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithResult();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * The event is posted to the default EventBus before finish(), and only when the screen was
     * opened after a locale change.
     */
    private void finishWithResult() {
        if (localeChanged) {
            EventBus.getDefault().post(new LocaleChangedEvent());
        }
        finish();
    }
}
