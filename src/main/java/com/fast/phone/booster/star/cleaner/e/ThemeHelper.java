/*
 * Reads the theme colours through ThemeEngine and pushes them onto an activity's window and views.
 * applyToStatusBar runs before the content view is set. applyToContent runs after it, because it
 * looks up the content root, the toolbar and the tagged views, which exist only once the layout is
 * inflated. Fragments call attach once their view exists. shouldRecreate compares the stored
 * change time with a caller's time, so a screen built earlier can tell it is out of date.
 */
package com.fast.phone.booster.star.cleaner.e;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.phone.star.clean.R;

/**
 * Applies the stored theme colours: the status bar, the toolbar, and views tagged with a
 * colour keyword (bg_primary_color, text_accent_color, tint_accent_color).
 */
public final class ThemeHelper {

    /**
     * Returns a new ThemeEngine on every call; nothing is cached here.
     */
    public static ThemeEngine with(Context context) {
        return new ThemeEngine(context);
    }

    /** Colours the status bar before the content is set. */
    public static void applyToStatusBar(Activity activity) {
        // setStatusBarColor exists only from API 21, so older systems keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(ThemeEngine.getStatusBarColor(activity));
        }
    }

    /** Colours the toolbar and the tagged views of the content just set. */
    public static void applyToContent(Activity activity) {
        // Takes the first child of the content frame, the root passed to setContentView; before
        // any content is set this is null and the tag walk below does nothing.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A DrawerLayout draws the status bar area itself, so it needs the colour as well as the
        // window.
        if (root instanceof DrawerLayout) {
            ((DrawerLayout) root).setStatusBarBackgroundColor(ThemeEngine.getStatusBarColor(activity));
        }
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ThemeEngine.getPrimaryColor(activity));
        }
        applyTags(activity, root);
    }

    public static void attach(Fragment fragment) {
        applyTags(fragment.getActivity(), fragment.getView());
    }

    /** True when the theme was changed after the given time, so the screen must be rebuilt. */
    public static boolean shouldRecreate(Context context, long updateTime) {
        // Only a configured theme can ask for a rebuild; a missing change time reads as -1, which
        // never exceeds an updateTime of -1 or more.
        return with(context).isConfigured() && context.getSharedPreferences("[[afollestad_app-theme-engine]]", Context.MODE_PRIVATE)
                .getLong("values_changed", -1) > updateTime;
    }

    /**
     * Darkens by cutting the HSV value by a tenth: a value of 1.0 becomes 0.9, while hue and
     * saturation stay the same.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Walks the tree depth first: each view's own tag is checked, then every child of a group, so
     * tags work at any depth; a null view ends that branch.
     */
    private static void applyTags(Context context, View view) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag();
        // Tags are matched with equals on the string, so an untagged view matches nothing, and a
        // text tag on a view that is not a TextView changes nothing.
        if ("bg_primary_color".equals(tag)) {
            view.setBackgroundColor(ThemeEngine.getPrimaryColor(context));
        } else if ("text_accent_color".equals(tag) && view instanceof TextView) {
            ((TextView) view).setTextColor(ThemeEngine.getAccentColor(context));
        } else if ("tint_accent_color".equals(tag)) {
            ViewTinter.tint(view, ThemeEngine.getAccentColor(context));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTags(context, group.getChildAt(i));
            }
        }
    }
}
