package com.fast.phone.booster.star.cleaner.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import java.util.Locale;

/**
 * A tap on a language row, its option area or its checkbox picks that language.
 */
final class LanguageRowClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;
    final CheckBox checkBox;
    final LanguageItem item;

    LanguageRowClickListener(LanguageAdapter adapter, CheckBox checkBox, LanguageItem languageItem) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = languageItem;
    }

    /**
     * Does nothing when the current locale is null, has an empty language, or already matches this
     * item. Re-tapping the selected language is therefore a no-op. Otherwise it builds the new
     * Locale from the item's codes, redraws every row so the old tick clears, and applies the
     * locale.
     */
    @Override
    public final void onClick(View v) {
        LanguageSettingsActivity languageSettingActivity = this.adapter.activity;
        if (languageSettingActivity.locale != null && !TextUtils.isEmpty(languageSettingActivity.locale.getLanguage()) && !languageSettingActivity.locale.getLanguage().equalsIgnoreCase(this.item.languageCode)) {
            this.checkBox.setChecked(true);
            languageSettingActivity.locale = new Locale(this.item.languageCode, this.item.countryCode);
            languageSettingActivity.adapter.notifyDataSetChanged();
            LanguageSettingsActivity.applySelectedLocale(languageSettingActivity);
        }
    }
}
