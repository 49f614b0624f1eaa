/*
 * Prepares and removes a full-width overlay strip at the top of the screen, placed as a system
 * window over other apps. The constructor sets up the layout params and inflated view; the public
 * fields are shared with LockChargeClickListener, which opens an activity on tap, and
 * LockChargeMessageHandler, which hides the strip on message 0.
 */
package com.fast.phone.booster.star.cleaner.notification.lockcharge;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.phone.star.clean.R;

public final class LockChargeWindow {
    public Context context;
    public int displayMode;
    public Handler handler;
    private LayoutInflater inflater;
    public WindowManager.LayoutParams params;
    private View rootView;
    public boolean showing;
    public View view;
    public WindowManager windowManager;

    public LockChargeWindow(Context context) {
        // The handler binds to the constructing thread's Looper, so messages to it, such as
        // message 0, run on that thread.
        this.handler = new Handler(new LockChargeMessageHandler(this));
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Mode 3 is set just before the check below, so the strip setup in that branch always
        // runs.
        this.displayMode = 3;
        this.inflater = LayoutInflater.from(this.context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.params = new WindowManager.LayoutParams();
        // Touches outside the strip reach the windows below.
        this.params.format = PixelFormat.RGBA_8888;
        this.params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (this.displayMode == 3) {
            this.params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            this.params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            this.params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            displayMetrics = new DisplayMetrics();
            this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            this.params.windowAnimations = R.style.LockChargeNotificationAnim;
            this.params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            this.params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height comes from a dimension resource, making the strip a fixed-height bar across
            // the whole width.
            this.params.height = this.context.getResources().getDimensionPixelSize(R.dimen.lock_charge_notify_height);
            this.view = this.inflater.inflate(R.layout.notify_layout_smart_lock, null, false);
            this.rootView = this.view.findViewById(R.id.rootview);
            this.rootView.setOnClickListener(new LockChargeClickListener(this));
        }
    }

    public final void hide() {
        try {
            if (this.showing) {
                // Pending message 0 is dropped first so a queued hide does not fire for a view
                // already removed.
                this.handler.removeMessages(0);
                // Any exception from removeView, such as for a view that is not attached, is
                // swallowed and leaves showing unchanged.
                this.windowManager.removeView(this.view);
                this.showing = false;
            }
        } catch (Exception e) {
        }
    }
}
