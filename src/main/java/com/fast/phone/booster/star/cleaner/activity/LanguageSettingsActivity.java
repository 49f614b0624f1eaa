/*
 * Shows the app's selectable languages and switches the app locale to the one held in the locale
 * field. onCreate reads two parallel string arrays, display names and language codes, and picks
 * the current locale: the saved choice, else the device locale if its language is supported, else
 * English. It then feeds one LanguageItem per code to a LanguageAdapter. applySelectedLocale
 * applies the locale to the resources, saves its language and country, and reopens
 * SettingsActivity before finishing this screen.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageSettingsActivity extends BaseActivity {
    private Toolbar toolbar;
    private ListView listView;
    LanguageAdapter adapter;
    Locale locale;
    LayoutInflater inflater;
    /**
     * Display names kept in step with languageLocales: entry i of both arrays describes the same
     * language.
     */
    private String[] countryNames;
    private String[] languageLocales;

    public LanguageSettingsActivity() {
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);

        this.setTitle(getString(R.string.language));
        this.listView = (ListView) findViewById(R.id.language_lv);

        this.countryNames = this.getResources().getStringArray(R.array.countries);
        this.languageLocales = this.getResources().getStringArray(R.array.language_locale);

        Locale savedLocale = AppUtils.getSavedLocale(this);
        Locale deviceLocale = AppUtils.getSystemLocale(this);
        inflater = LayoutInflater.from(this);

        // With no saved choice, the device locale is used only if its language matches a supported
        // code, ignoring case. Only the language part is compared, so a device locale pt_PT would
        // match a "pt" entry and be kept whole, country included.
        if (savedLocale == null) {
            boolean isSupportedLanguage = false;
            for (String lang : this.languageLocales) {
                if (lang.equalsIgnoreCase(deviceLocale.getLanguage())) {
                    isSupportedLanguage = true;
                    break;
                }
            }
            if (!isSupportedLanguage) {
                this.locale = Locale.ENGLISH;
            } else {
                this.locale = deviceLocale;
            }
        } else {
            this.locale = savedLocale;
        }

        this.adapter = new LanguageAdapter(this, this.buildLanguageList());
        this.listView.setAdapter(this.adapter);
    }


    /**
     * Takes the display name at the same index as each code, so countryNames must be at least as
     * long as languageLocales or an ArrayIndexOutOfBoundsException is thrown.
     */
    private List buildLanguageList() {
        List languageItems = new ArrayList();
        for (int i = 0; i < this.languageLocales.length; i++) {
            LanguageItem item = new LanguageItem(this);
            item.displayName = this.countryNames[i];
            item.languageCode = this.languageLocales[i];

            // Three display names get the fixed country codes ES, BR and IN; every other entry
            // gets an empty country code.
            if (this.countryNames[i].equalsIgnoreCase("Español")) {
                item.countryCode = "ES";
            } else if (this.countryNames[i].equalsIgnoreCase("Português")) {
                item.countryCode = "BR";
            } else if (this.countryNames[i].equalsIgnoreCase("हिन्दी")) {
                item.countryCode = "IN";
            } else {
                item.countryCode = "";
            }
            languageItems.add(item);
        }
        return languageItems;
    }

    // Applies the chosen locale, stores it and reopens the settings screen
    static void applySelectedLocale(LanguageSettingsActivity activity) {
        if (activity.locale != null) {
            if (activity.locale != null) {
                // Writes the locale into the current configuration and pushes it to this
                // activity's Resources.
                Resources resources = activity.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = activity.locale;
                resources.updateConfiguration(configuration, displayMetrics);
            }
            String language = activity.locale.getLanguage();
            String country = activity.locale.getCountry();
            // Nothing is stored when the locale has no language part; otherwise language and
            // country, which may be empty, are committed synchronously to the "CleanAndroid"
            // preferences, and any exception from the write is ignored.
            if (activity != null && !TextUtils.isEmpty(language)) {
                try {
                    activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit().putString("language_locale", language)
                            .putString("language_country", country).commit();
                } catch (Exception e) {
                }
            }
            // CLEAR_TOP brings an existing SettingsActivity to the top of the task and removes
            // activities above it; the extra isLocaleChanged is set to true.
            Intent intent = new Intent(activity, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isLocaleChanged", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
