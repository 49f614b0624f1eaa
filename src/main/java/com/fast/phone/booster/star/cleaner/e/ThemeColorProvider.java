/*
 * Lets a Context supply its own status bar color, which ThemeEngine checks first.
 */
package com.fast.phone.booster.star.cleaner.e;

public interface ThemeColorProvider {
    int getThemeColor();
}
