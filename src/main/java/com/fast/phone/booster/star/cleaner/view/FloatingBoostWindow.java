/*
 * Builds a system-alert overlay that fills the screen below the status bar. Its root is a
 * BoostKeyInterceptLayout holding the inflated boost layout with a Toolbar on top. The back key
 * and a toolbar click both call hide() and finish a BoostActivity context. The constructor only
 * builds the views and starts the circle's rotation. Code that adds rootView to windowManager must
 * set shown to true, because hide() removes the view only while shown is true.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

/**
 * Holds the floating boost window and hides it.
 *
 */
public final class FloatingBoostWindow {
    /**
     * whether current window is showed.
     */
    public boolean shown = false;
    public Context context;
    public WindowManager windowManager;
    public RelativeLayout rootView;
    public WindowManager.LayoutParams layoutParams;
    public TextView boostTipView;
    public LinearLayout slideUpLayout;
    public ImageView appIconView;
    public TextView appNameView;
    public TextView appMemoryView;
    public static int DEFAULT_DURATION = 200;

    private ImageView circleStackView;

    /**
     * create a new floating app window
     *
     * @param context current context
     * @param wm      WindowManager instance
     */
    public FloatingBoostWindow(Context context, WindowManager wm) {
        this.context = context;
        windowManager = wm;

        int width = 0;
        int height = 0;
        shown = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The window size comes from the WindowManager's default display.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888;

        // FLAG_NOT_TOUCH_MODAL lets touches outside the window's area reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = width;
        layoutParams.height = height;
        // This replaces the full height set just above. For example, a 1920 px display with a 72
        // px status bar gives a 1848 px window.
        layoutParams.height = height - AppUtils.getStatusBarHeight(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(
                R.layout.floating_window_boost_action, null, false);

        boostTipView = (TextView) view.findViewById(R.id.boost_tip);
        slideUpLayout = (LinearLayout) view.findViewById(R.id.slide_up_layout);
        appIconView = (ImageView) view.findViewById(R.id.app_icon);
        appNameView = (TextView) view.findViewById(R.id.app_name);

        appMemoryView = (TextView) view.findViewById(R.id.app_memory_size);
        circleStackView = (ImageView) view.findViewById(R.id.icon_stack_circle);
        circleStackView.setVisibility(View.VISIBLE);
        circleStackView.startAnimation(AnimationUtils.loadAnimation(
                context, R.anim.rotate_linear));

        RelativeLayout slideLayout = (RelativeLayout) view.findViewById(R.id.slide_layout);
        RelativeLayout.LayoutParams slideLayoutParams =
                (RelativeLayout.LayoutParams) slideLayout.getLayoutParams();

        // The slide area is sized from the resource display metrics. It takes the full width and
        // half the height, so a 1920 px screen gives it 960 px.
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;

        slideLayoutParams.height = height / 2;
        slideLayoutParams.width = width;

        slideLayout.setLayoutParams(slideLayoutParams);

        // The root is the key-intercepting layout, so a back press inside the window hides it.
        rootView = new BoostKeyInterceptLayout(this, context);

        // The inflated content gets the same width and height as the window itself.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                layoutParams.width, layoutParams.height);
        rootView.addView(view, params);

        Toolbar tb = new Toolbar(context, null);
        tb.setVisibility(View.VISIBLE);
        tb.setNavigationIcon(R.drawable.actionbar_back);
        tb.setTitle(R.string.phone_boost);
        // The listener is set on the whole toolbar, so a click anywhere on it hides the window.
        tb.setOnClickListener(new BoostBackClickListener(this));

        TypedValue tv = new TypedValue();
        // The actionBarSize attribute is converted to pixels, so 56 dp at density 3 gives 168 px.
        // If the attribute cannot be resolved, 100 px is used instead.
        int actionBarHeight = 100; // default when the attribute cannot be resolved
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
                tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
        }

        // The toolbar is added after the content, so it draws over the content's top-left corner.
        rootView.addView(tb, new RelativeLayout.LayoutParams(layoutParams.width, actionBarHeight));
    }

    /**
     * hide floating window.
     */
    public final void hide() {
        try {
            // Removing a view that is not attached throws, so removal is tried only while shown is
            // true. The catch logs any other failure.
            if (shown) {
                windowManager.removeView(rootView);
                shown = false;
            }

            if (circleStackView != null) {
                // Stops the rotation started in the constructor, even when the window was not
                // shown.
                circleStackView.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
