/*
 * Holds one selectable language: its display name, language code and country code.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class LanguageItem {
    String countryCode;
    String displayName;
    String languageCode;
    final LanguageSettingsActivity activity;

    LanguageItem(LanguageSettingsActivity activity) {
        this.activity = activity;
    }
}
