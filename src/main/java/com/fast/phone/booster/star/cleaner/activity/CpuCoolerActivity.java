/*
 * Shows a CPU cooler screen that animates the displayed temperature dropping and then opens the
 * boost finish screen. onCreate reports how the screen was opened, requests an ad and lets
 * SplashAdController try to show a splash ad. When no splash ad is shown, checkCooling starts at
 * once; otherwise the controller's dismissListener gets a CpuCoolerStartCallback. checkCooling
 * skips the animation if the last cooling was under two minutes ago, and showTemperature spins the
 * icon and posts a runnable after 3000 ms. startCooling picks a drop size, animateTemperature runs
 * a ValueAnimator whose listeners receive the activity, and finishCooling launches the finish
 * screen only while active is true.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fast.phone.booster.star.cleaner.event.RefreshEvent;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.CpuTempReader;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.fast.phone.booster.star.cleaner.splash.SplashAdController;
import com.nineoldandroids.animation.ValueAnimator;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import java.util.Random;

public class CpuCoolerActivity
        extends BaseActivity {

    private Toolbar toolbar;
    private ImageView coolerIcon;
    private Animation rotateAnimation;
    private TextView tipsText;
    LinearLayout coolerLayout;
    TextView temperatureText;
    String tempUnit;
    /**
     * A value of 1 selects conversion with celsiusToFahrenheit; any other value shows the Celsius
     * reading as is.
     */
    int unitType;
    /**
     * Total degrees to drop, chosen by startCooling from currentTemp.
     */
    int tempStep;
    /**
     * Celsius reading copied from CpuTempReader at creation; 0 makes checkCooling read the
     * temperature first.
     */
    int currentTemp;
    /**
     * Set by finishCooling; leaving via back or home posts a RefreshEvent only after this is true.
     */
    private boolean hasCooled;

    /**
     * Cleared when the user leaves through back or home and in onDestroy, and set again in
     * onResume; finishCooling launches the finish screen only while it is true.
     */
    private boolean active = true;

    private SplashAdController controller;

    /**
     * Stays false unless finishCooling ran while active, in which case onDestroy logs cooler_fail.
     */
    private boolean succeeded = false;

    /**
     * A one-second drop with moreToDrop false, so its listener is told that no further drop
     * follows.
     */
    static void animateStep(CpuCoolerActivity activity, int start, int end) {
        activity.animateTemperature(start, end, 1000L, false);
    }

    /**
     * Fades the cooler layout out over 500 ms and hands the end of the fade to
     * CpuCoolerEndListener.
     */
    static void fadeOutCoolerLayout(CpuCoolerActivity activity) {
        YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeOut);
        composer.duration(500L);
        composer.withListener(new CpuCoolerEndListener(activity)).playOn(activity.coolerLayout);
    }

    static void finishAfterCooling(CpuCoolerActivity activity) {
        activity.finishCooling(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.cpu_cooler));

        handleIntent(getIntent());

        coolerLayout = (LinearLayout) findViewById(R.id.cooler_layout);
        coolerIcon = (ImageView) findViewById(R.id.cooler_icon_circle);
        tipsText = (TextView) findViewById(R.id.cooler_tips);
        temperatureText = (TextView) findViewById(R.id.cooler_temperature);

        currentTemp = CpuTempReader.temperature;

        AppUtils.requestAd(this, 5);
        controller = new SplashAdController(this);
        // Returns whether a splash ad was shown. The dismiss listener is set only after this call,
        // and cooling starts right away only when nothing was shown.
        boolean adShown = controller.showSplashAd(getIntent());
        controller.dismissListener = new CpuCoolerStartCallback(this);

        if (!adShown) {
            checkCooling();
        }
    }

    private void handleIntent(Intent intent) {
        // Only intents whose target extra equals "cooler", ignoring case, check the three source
        // extras, and each present extra is reported on its own. Any other intent, including null,
        // is reported as cpu_cooler.
        if (intent != null && intent.getStringExtra("target") != null
                && intent.getStringExtra("target")
                .equalsIgnoreCase("cooler")) {
            String from = intent.getStringExtra("from_notification");
            if (from != null) {
                EventReporter.reportCooler(this, "notify_cooler");
                EventReporter.reportNotificationClick(this, "cooler_notice", from);
                EventLogger.logEvent(this, "notification", "click_notice");
            }

            from = intent.getStringExtra("from_toggle");
            if (from != null) {
                EventReporter.reportCooler(this, "toggle_cooler");
                EventLogger.logEvent(this, "notification", "click_toggle");
            }

            from = intent.getStringExtra("from_home");
            if (from != null) {
                EventReporter.reportCooler(this, "home_cooler");
            }

        } else {
            EventReporter.reportCooler(this, "cpu_cooler");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running screen is reported the same way but does not
        // restart cooling.
        handleIntent(intent);
    }

    final void checkCooling() {
        // The window is 2 * 60 * 1000 = 120000 ms. For example, a cooling 90 seconds ago gives
        // false, so finishCooling(true) runs without any animation.
        boolean needCool = System.currentTimeMillis() - AppUtils.getLastCpuCoolerTime(
                this) > 2 * 60 * 1000;
        if (needCool) {
            // With no cached reading, CpuTempReader.read is given a callback holding this activity
            // instead of showing a temperature now.
            if (currentTemp == 0) {
                CpuTempReader.read(CpuCoolerActivity.this, new CpuCoolerCallback(CpuCoolerActivity.this));
            } else {
                showTemperature();
            }
        } else {
            finishCooling(true);
        }
    }

    final void showTemperature() {
        tempUnit = AppUtils.getCpuTempUnit(this) == 1 ? "\u2109" : "\u2103";
        unitType = AppUtils.getCpuTempUnit(this);
        // The text uses CpuTempReader.temperature, not currentTemp, converted when the unit
        // setting is 1.
        temperatureText.setText(((AppUtils.getCpuTempUnit(this) == 1) ?
                (int) AppUtils.celsiusToFahrenheit(CpuTempReader.temperature) :
                CpuTempReader.temperature) + tempUnit);
        this.rotateAnimation = AnimationUtils
                .loadAnimation(this, R.anim.cooler_rotate_anim);
        coolerIcon.startAnimation(this.rotateAnimation);
        // The icon spins for 3000 ms before CpuCoolerRefreshRunnable runs.
        new Handler().postDelayed(new CpuCoolerRefreshRunnable(this), 3000L);

    }

    private void animateTemperature(int start, int end, long duration, boolean moreToDrop) {
        ValueAnimator animator = new ValueAnimator();
        // The animator carries Integer values; CpuTemperatureUpdateListener receives each update
        // and CpuCoolerAnimListener receives the moreToDrop flag.
        animator.setObjectValues(new Object[]{ Integer.valueOf(start), Integer.valueOf(end) }); // start and end values
        animator.setDuration(duration);
        animator.addUpdateListener(new CpuTemperatureUpdateListener(this));
        animator.addListener(new CpuCoolerAnimListener(this, moreToDrop));
        animator.start();
    }

    final void finishCooling(boolean refreshed) {
        // hasCooled is set even when the user has already left, but the success log, the saved
        // time and the finish screen need active.
        hasCooled = true;
        if (active) {
            succeeded = true;
            EventLogger.logEvent(this, "cpucooler", "cooler_success");
            // A refreshed run skipped cooling, so the stored time is kept and the two-minute
            // window still counts from the last real cooling.
            if (!refreshed) {
                long time = System.currentTimeMillis();
                // commit writes the time to last_cpu_cooler_time synchronously before the finish
                // screen starts.
                getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit()
                        .putLong("last_cpu_cooler_time", time).commit();
            }
            AppUtils.startBoostFinishActivity(this, 0L, "PAGE_COOLER", refreshed);
        }
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clean, menu);
        this.controller.bindEggMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Marking the screen inactive first stops a cooling that ends later from launching the
            // finish screen.
            active = false;
            if (hasCooled) {
                EventBus.getDefault().post(new RefreshEvent());
            }
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first lets the controller dismiss its egg; only when it returns false does the
            // screen close. Back is always consumed.
            if (!this.controller.dismissEgg()) {
                active = false;
                if (hasCooled) {
                    EventBus.getDefault().post(new RefreshEvent());
                }
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // active is restored before super.onResume so that a cooling finishing after a return can
        // open the finish screen again.
        active = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.active = false;
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (!succeeded) {
            EventLogger.logEvent(this, "cpucooler", "cooler_fail");
        }

        // The controller is released after logging, on every destroy.
        controller.release();
    }

    // Picks how many degrees to drop depending on the current temperature
    static void startCooling(CpuCoolerActivity activity) {
        Random random = new Random();
        // Drop sizes: above 55 gives 4 or 5; 51 to 55 gives 3 or 4; 46 to 50 gives 2, since
        // nextInt(1) is always 0; 45 or below gives 1. For example, 58 yields 4 or 5, so the first
        // animation runs from 58 to 55.
        if (activity.currentTemp > 55) {
            activity.tempStep = random.nextInt(2) + 4;
        } else if (activity.currentTemp > 50 && activity.currentTemp <= 55) {
            activity.tempStep = random.nextInt(2) + 3;
        } else if (activity.currentTemp > 45 && activity.currentTemp <= 50) {
            activity.tempStep = random.nextInt(1) + 2;
        } else {
            activity.tempStep = random.nextInt(1) + 1;
        }
        // Steps above 3 start with a 3 degree drop over 3000 ms with moreToDrop set. Smaller steps
        // take 1000 ms per degree, e.g. 2 degrees over 2000 ms, with moreToDrop unset.
        if (activity.tempStep > 3) {
            activity.animateTemperature(activity.currentTemp, activity.currentTemp - 3, 3000L, true);
        } else {
            activity.animateTemperature(activity.currentTemp, activity.currentTemp - activity.tempStep,
                    activity.tempStep * 1000, false);
        }
    }

    static int toDisplayTemperature(CpuCoolerActivity activity, int temperature) {
        // Converts the value for display with the same unit rule as showTemperature.
        return activity.unitType == 1 ? (int) AppUtils.celsiusToFahrenheit(temperature) : temperature;
    }

}
