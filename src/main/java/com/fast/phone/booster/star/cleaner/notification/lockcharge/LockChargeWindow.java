package com.fast.phone.booster.star.cleaner.notification.lockcharge;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.phone.star.clean.R;

/**
 * Overlay strip at the top of the screen; a tap opens LockChargeNotifyActivity and closes it.
 */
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
        this.handler = new Handler(new LockChargeMessageHandler(this));
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService("window");
        this.displayMode = 3;
        this.inflater = LayoutInflater.from(this.context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.params = new WindowManager.LayoutParams();
        // Format 1 is PixelFormat.RGBA_8888. Flags 544 are FLAG_NOT_TOUCH_MODAL plus
        // FLAG_LAYOUT_NO_LIMITS, so touches outside the strip reach the windows below.
        this.params.format = 1;
        this.params.flags = 544;
        if (this.displayMode == 3) {
            // 0x100 adds FLAG_LAYOUT_IN_SCREEN. Type 2010 is TYPE_SYSTEM_ERROR, gravity 49 is TOP
            // | CENTER_HORIZONTAL, and width -1 is MATCH_PARENT.
            this.params.flags |= 0x100;
            this.params.type = 2010;
            this.params.gravity = 49;
            displayMetrics = new DisplayMetrics();
            this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            this.params.windowAnimations = R.style.LockChargeNotificationAnim;
            this.params.gravity = 49;
            this.params.width = -1;
            this.params.height = this.context.getResources().getDimensionPixelSize(R.dimen.lock_charge_notify_height);
            this.view = this.inflater.inflate(R.layout.notify_layout_smart_lock, null, false);
            this.rootView = this.view.findViewById(R.id.rootview);
            this.rootView.setOnClickListener(new LockChargeClickListener(this));
        }
    }

    /**
     * Does nothing unless showing. It drops any pending message 0 so a delayed hide cannot fire
     * later, and if removeView throws, showing stays true.
     */
    public final void hide() {
        try {
            if (this.showing) {
                this.handler.removeMessages(0);
                this.windowManager.removeView(this.view);
                this.showing = false;
            }
        } catch (Exception e) {
        }
    }
}
