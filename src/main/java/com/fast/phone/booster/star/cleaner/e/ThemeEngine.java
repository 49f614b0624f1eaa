/*
 * Stores theme colors in a private SharedPreferences file and reads them back, falling back to the
 * current theme's attributes. Writes go through one Editor created in the constructor.
 * setPrimaryColor queues values and returns this for chaining, and only apply commits them, also
 * stamping a change time and marking the theme configured. The static getters read the file on
 * each call. When no value is stored, they fall back to a resolved theme attribute, or, for the
 * status bar, to the dark primary color.
 */
package com.fast.phone.booster.star.cleaner.e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.phone.star.clean.R;

public final class ThemeEngine {
    private Context context;
    /**
     * Shared by setPrimaryColor and apply; values put here stay pending and invisible to the
     * getters until apply commits them.
     */
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    protected ThemeEngine(Context context) {
        this.context = context;
        // The editor is created once here, so several setter calls before one apply land in a
        // single commit.
        this.editor = context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).edit();
    }

    public final ThemeEngine setPrimaryColor(int color) {

        this.editor.putInt("primary_color", color);
        // The flag is read from committed preferences and defaults to true, so unless it was
        // stored as false, a darkened copy of the color is also queued as primary_color_dark.
        if (this.context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getBoolean("auto_generate_primarydark"
                , true)) {
            int dark = ThemeHelper.darkenColor(color);
            editor.putInt("primary_color_dark", dark);
        }
        return this;
    }

    public final boolean isConfigured() {
        return this.context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getBoolean("is_configured",
                false);
    }

    public final void apply() {
        // commit writes synchronously; the timestamp differs on every call, so values_changed
        // changes after each apply even when the colors are unchanged.
        this.editor.putLong("values_changed", System.currentTimeMillis()).putBoolean("is_configured", true).commit();
    }

    public static int getPrimaryColor(Context context) {
        // Java evaluates the argument first, so the fallback attribute is resolved on every call
        // even when a stored color exists.
        return context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getInt("primary_color",
                ThemeUtils.resolveColor(context, R.attr.colorPrimary, Color.parseColor("#455A64")));
    }

    public static int getPrimaryColorDark(Context context) {
        return context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getInt("primary_color_dark",
                ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark, Color.parseColor("#37474F")));
    }public static int getAccentColor(Context context) {
        return context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getInt("accent_color",
                ThemeUtils.resolveColor(context, R.attr.colorAccent, Color.parseColor("#263238")));
    }

    public static int getStatusBarColor(Context context) {
        // A Context implementing ThemeColorProvider wins outright; otherwise a stored
        // status_bar_color is used, else the dark primary color, which itself falls back to the
        // colorPrimaryDark attribute.
        return context instanceof ThemeColorProvider ? ((ThemeColorProvider)context).getThemeColor() : context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getInt("status_bar_color", getPrimaryColorDark(context));
    }

    public static int getTextColorPrimary(Context context) {
        // The fallback is 0 when the theme leaves the attribute undefined; the secondary text
        // getter below works the same way.
        return context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getInt("text_color_primary", ThemeUtils.resolveColor(context, android.R.attr.textColorPrimary, 0));
    }

    public static int getTextColorSecondary(Context context) {
        return context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getInt("text_color_secondary", ThemeUtils.resolveColor(context, android.R.attr.textColorSecondary, 0));
    }

    public static boolean isPrimaryDarkStatusBar(Context context) {
        return context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE).getBoolean
                ("apply_primarydark_statusbar", false);
    }


}
