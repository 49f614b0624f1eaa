/*
 * Runs a boost screen opened from a home-screen shortcut: a rotating icon plays while, if AppUtils
 * reports the last shortcut boost as expired, a BoostShortCutTask runs, and a done dialog later
 * shows the process count, the freed size and an optional native ad. onCreate registers adListener
 * with the AdCache under id 2 and loads it, centres the shortcut layout on screen and picks either
 * a 5000 ms or a 3000 ms rotation with a matching delayed runnable. The static helpers take the
 * activity and work on its package-private fields, so showCleanResult reads the processCount and
 * cleanedSize that scanProcesses leaves behind. onDestroy removes the queued done runnable,
 * cancels the task and animations, and unregisters the ad callback under the same id it was added
 * with.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.fast.phone.booster.star.cleaner.splash.ProcessScanner;
import com.fw.basemodules.ad.manager.AdCache;
import com.fw.basemodules.ad.manager.AdCallback;
import com.fw.basemodules.ad.manager.AdResponse;
import com.fw.basemodules.ad.view.AdBigImgStyle;
import com.phone.star.clean.R;

import java.util.HashMap;
import java.util.Iterator;

public class BoostShortCutActivity extends Activity implements View.OnClickListener {

    TextView sizeText;
    TextView doneHint;
    RelativeLayout shortcutLayout;
    RelativeLayout frameLayout;
    RelativeLayout doneDialog;
    int processCount;
    private ImageView backButton;
    ImageView rotateIcon;
    private TextView titleText;
    AdBigImgStyle adView;
    NativeAd nativeAd;
    long cleanedSize;
    private BoostShortCutTask cleanTask;
    private Animation rotateAnimation;
    Animation fadeAnimation;
    ImageView doneIcon;
    Animation doneAnimation;
    ImageView closeButton;
    /**
     * Set once showCleanResult has put an ad into adView.
     */
    boolean adShown = false;
    /**
     * Together with a positive cleanedSize, selects the detailed title with count and size;
     * otherwise the plain second title is shown.
     */
    boolean showSize = true;
    Handler handler = new Handler();
    Runnable showResultRunnable = new ShortCutShowResultRunnable(this);
    /**
     * Posted by stopRotation and removed again in onDestroy, so it must be the same instance in
     * both places.
     */
    Runnable showDoneRunnable = new ScaleOutRunnable(this);
    private AdCache adCache;
    /**
     * Registered for ad id 2 in onCreate and removed for the same id in onDestroy; the ids must
     * match or the callback stays registered.
     */
    private AdCallback adListener = new BoostShortCutAdListener(this);
    /**
     * Read by showCleanResult: when null, or when its ad is null, the dialog opens without an ad.
     * Cleared in onDestroy.
     */
    AdResponse adResponse;
    String adPlacement;

    // Shows the result dialog with the freed memory and, if loaded, the ad
    static void showCleanResult(BoostShortCutActivity activity) {
        activity.doneDialog.setVisibility(View.VISIBLE);
        // The ad is cast to NativeAd, so a response for this id must carry a NativeAd.
        if (activity.adResponse != null) {
            NativeAd ad = (NativeAd) activity.adResponse.getAd();
            if (ad != null) {
                activity.nativeAd = ad;
                activity.adView.setVisibility(View.VISIBLE);
                activity.adView.showAd(ad, activity.adResponse.getAdSource(), activity.adPlacement);
                activity.adShown = true;
            }
        }
        activity.sizeText.setVisibility(View.VISIBLE);
        activity.doneIcon.setVisibility(View.VISIBLE);
        activity.doneHint.setText(R.string.process_clean_done_summary);
        // For example, a scan that found nothing leaves cleanedSize at 0, and the dialog falls
        // back to process_clean_done_title2 with no count or size.
        if (activity.showSize && activity.cleanedSize > 0L) {
            String size = AppUtils.formatSize(activity.cleanedSize);
            String title = activity.getString(R.string.process_clean_done_title,
                    String.valueOf(activity.processCount), size);
            TextView resultText = activity.sizeText;
            if (resultText != null && activity != null && !TextUtils.isEmpty(title)) {
                SpannableString spannable = new SpannableString(title);
                // The formatted size is searched for inside the localised title so the spans cover
                // just that part. If the title were "3 apps stopped, 120 MB freed" with size "120
                // MB", start is 16 and the spans cover 16 to 22. When the size is not found, the
                // text view is left unchanged.
                int start = title.indexOf(size);
                if (start != -1) {
                    if (!TextUtils.isEmpty(spannable)) {
                        // The size is drawn 1.125 times larger and bold, and white through the
                        // builder span below, all over the same range.
                        spannable.setSpan(new RelativeSizeSpan(1.125F), start, size.length() + start, 0);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, size.length() + start, 0);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
                    builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)),
                            start, size.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resultText.setText(builder);
                }
            }
        } else {
            activity.sizeText.setText(activity.getString(R.string.process_clean_done_title2));
        }
        // The dialog scales in; ShortCutAnimationListener receives the activity to react to the
        // animation.
        activity.doneAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_in);
        activity.doneAnimation.setAnimationListener(new ShortCutAnimationListener(activity));
        activity.doneDialog.startAnimation(activity.doneAnimation);
    }

    /**
     * Stops and hides the rotating icon, then queues showDoneRunnable. Removing it first means
     * repeated calls leave only one copy queued.
     */
    static void stopRotation(BoostShortCutActivity activity) {
        activity.rotateIcon.clearAnimation();
        activity.rotateIcon.setVisibility(View.INVISIBLE);
        activity.handler.removeCallbacks(activity.showDoneRunnable);
        activity.handler.post(activity.showDoneRunnable);
    }

    // Counts the running processes and sums up their sizes
    static void scanProcesses(BoostShortCutActivity activity) {
        // Each map value is cast to Long, so the scanner must return a Long for every process; the
        // map's size becomes the process count.
        HashMap map = ProcessScanner.getRunningProcesses(activity, null);
        activity.processCount = map.size();
        // Reset before summing so a second scan does not add onto the first. For example, values
        // 10485760 and 5242880 give processCount 2 and cleanedSize 15728640.
        activity.cleanedSize = 0L;
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            activity.cleanedSize += (Long) iterator.next();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero transition resources turn off the window animation when this screen opens.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_boost_clean);
        adCache = AdCache.getInstance(this.getApplicationContext());
        adCache.addCallback(2, this.adListener);
        adCache.load(2);
        frameLayout = (RelativeLayout) findViewById(R.id.framelayout);
        shortcutLayout = (RelativeLayout) findViewById(R.id.shortcut);
        backButton = (ImageView) findViewById(R.id.clean_back);
        rotateIcon = (ImageView) findViewById(R.id.clean_rotate);
        titleText = (TextView) findViewById(R.id.text);
        doneDialog = (RelativeLayout) findViewById(R.id.done_dialog);
        doneIcon = (ImageView) findViewById(R.id.icon_clean_done);
        sizeText = (TextView) findViewById(R.id.clean_process_size);
        doneHint = (TextView) findViewById(R.id.clean_process_done_hint);
        closeButton = (ImageView) findViewById(R.id.clean_process_close_btn);
        closeButton.setAlpha(60);
        adView = (AdBigImgStyle) findViewById(R.id.ad);
        TextView actionButton = (TextView) adView.findViewById(R.id.ad_action);
        actionButton.setBackgroundResource(R.drawable.guide_start_btn_bg);
        closeButton.setOnClickListener(new ShortCutCloseClickListener(this));
        // Measuring here gives getMeasuredWidth and getMeasuredHeight values before any layout
        // pass has run.
        shortcutLayout.measure(-2, -2);
        int bgHeight = shortcutLayout.getMeasuredHeight();
        int bgWidth = shortcutLayout.getMeasuredWidth();
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shortcutLayout.getLayoutParams();
        // Half the screen minus half the layout centres it; a 1080 px wide screen and a 600 px
        // wide layout give a left margin of 240.
        params.leftMargin = screenWidth / 2 - bgWidth / 2;
        params.topMargin = screenHeight / 2 - bgHeight / 2;
        frameLayout.updateViewLayout(shortcutLayout, params);
        if (this.rotateAnimation == null) {
            this.rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.boost_clean_rotate);
        }

        // Only an expired boost starts the cleaning task, with a 5000 ms spin. Otherwise the icon
        // spins for 3000 ms and no task or scan runs.
        if (AppUtils.isShortcutBoostExpired(this)) {
            this.rotateAnimation.setDuration(5000);
            rotateIcon.startAnimation(this.rotateAnimation);
            cleanTask = new BoostShortCutTask(this);
            cleanTask.execute();
            new Handler().postDelayed(new ShortCutShownRunnable(this), 5000);
        } else {
            this.rotateAnimation.setDuration(3000);
            rotateIcon.startAnimation(this.rotateAnimation);
            new Handler().postDelayed(new ShortCutHiddenRunnable(this), 3000L);
        }

        EventReporter.reportBoost(this, "desktop_boost");
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window is made 90% of the display width, for example 972 px on a 1080 px display.
        attributes.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause closes this screen whenever another activity covers it, so it never
        // comes back to the foreground.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:
                return super.onKeyDown(keyCode, ev);
        }
    }

    @Override
    public void onClick(View v) {
        // When this activity is the click listener, clicks on the done dialog itself are ignored
        // and any other view closes the screen.
        switch (v.getId()) {
            case R.id.done_dialog:
                break;
            default:
                this.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queued done runnable is removed so it cannot touch views after destruction.
        handler.removeCallbacks(showDoneRunnable);
        if (cleanTask != null) {
            cleanTask.cancelTask();
        }
        if (doneAnimation != null) {
            doneAnimation.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        adCache.removeCallback(2, this.adListener);
        adCache = null;
        adResponse =  null;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
