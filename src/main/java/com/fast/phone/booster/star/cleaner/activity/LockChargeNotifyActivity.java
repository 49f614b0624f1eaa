/*
 * Shows a charge-reminder screen whose close button, OK button and checkbox row each get a
 * listener built with this activity, and logs a lockscreen_guide event on creation. It opens with
 * no transition animation.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.phone.star.clean.R;

public class LockChargeNotifyActivity extends Activity {

    /**
     * Checkbox state, starting checked; it is package-visible, so the listener classes in this
     * package can reach it.
     */
    boolean checked = true;
    ImageView checkbox;
    private LinearLayout checkboxLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(0, 0);
        this.setContentView(R.layout.dialog_charge_reminder);
        checkboxLayout = (LinearLayout) findViewById(R.id.checkbox_layout);
        this.checkbox = (ImageView) findViewById(R.id.checkbox);

        View closeBtn = this.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new CloseClickListener(this));
        View okBtn = this.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new ConfirmClickListener(this));
        checkboxLayout.setOnClickListener(new ChargeCheckClickListener(this));

        EventTracker.getInstance(this).sendEvent("lockscreen_guide", "notification", "click");
    }

    /**
     * Left empty without calling super, so the back key does not close this screen.
     */
    @Override public void onBackPressed() {
    }


}
