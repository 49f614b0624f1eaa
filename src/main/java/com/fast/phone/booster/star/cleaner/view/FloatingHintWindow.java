/*
 * The constructor inflates the hint, wires its close button and prepares the layout params. Adding
 * and removing the view are left to callers, with shown as the only record of whether it is
 * attached. hide() is the removal half, which CleanerPanel pairs with its own update().
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.phone.star.clean.R;

/**
 * Class used to display a popup on top of all apps
 */
public class FloatingHintWindow {
    /**
     * The status variable to check whether hint popup is showed or not
     */
    public boolean shown;
    /**
     * Used to add and remove the popup view
     */
    public WindowManager windowManager;
    /**
     * Contains the layout to be inflated for displaying the popup
     */
    public View hintView;
    /**
     * Referenced for the parameters and attributes for the popup
     */
    public WindowManager.LayoutParams layoutParams;

    /**
     * Builds the popup only and adds nothing to windowManager, so shown stays false.
     */
    public FloatingHintWindow(Context context, WindowManager windowManager) {
        this.windowManager = windowManager;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A null root leaves the view without parent layout params; layoutParams below supplies
        // them when the view is added.
        hintView = layoutInflater.inflate(R.layout.app_usage_setting_hint, null, false);
        hintView.findViewById(R.id.close).setOnClickListener(new CloseHintClickListener(this));
        TextView tv = (TextView) hintView.findViewById(R.id.app_usage_setting_hint);
        // The hint string receives the app name as its format argument.
        tv.setText(context.getString(R.string.app_lock_usage_setting_hint, context.getString(R.string.app_name)));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams = new WindowManager.LayoutParams();
        // A system alert window needs the SYSTEM_ALERT_WINDOW overlay permission before it can be
        // added.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Pinned to the bottom edge at full screen width, with a fixed height from
        // app_usage_setting_hint_height. The flags keep key focus elsewhere and pass outside
        // touches to windows behind.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // getDimensionPixelOffset truncates to whole pixels, so 48.7 px gives 48.
        int heightPx = context.getResources().getDimensionPixelOffset(R.dimen.app_usage_setting_hint_height);
        // Width is taken once, from the display metrics at construction, so it does not change if
        // the display later changes size.
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = heightPx;
    }

    /**
     * Hides the popup view from device screen
     */
    public final void hide() {
        try {
            // removeView runs only while shown is true. Any exception is dropped silently, so
            // hide() never throws.
            if (shown) {
                windowManager.removeView(hintView);
                // If removeView throws, this line is skipped and shown stays true.
                shown = false;
            }
        } catch (Exception ignore) {
            // ignored
        }
    }
}
