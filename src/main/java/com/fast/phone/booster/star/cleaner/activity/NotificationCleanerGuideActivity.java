/*
 * Runs the notification cleaner's intro screen and its route to notification access. The demo
 * starts half a second after onCreate and plays three folds in sequence, then holds the result,
 * resets and plays again. All of this is driven by runnables and listeners posted through one
 * Handler, and the static methods exist so those helper classes can reach the views. The enable
 * button either opens the cleaner at once or sends the user to the listener settings under request
 * code 102, checking again on return. onDestroy cancels the animation and clears every pending
 * runnable, so nothing touches the views afterwards.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregator;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.view.CleanerPanel;
import com.phone.star.clean.R;

/**
 * Notification cleaner intro: a looping demo folds three example notifications into one message.
 * "Enable" asks for notification access (with a floating hint over the settings), then turns the
 * cleaner on and opens it.
 */
public class NotificationCleanerGuideActivity extends BaseActivity implements View.OnClickListener {

    View notifExample1;
    View notifExample2;
    View notifExample3;
    View msgIcon1;
    View msgIcon2;
    View msgIcon3;
    TextView msgTitle;
    View msgTitleDefault;
    /**
     * Floating hint panel shown over the settings screen. It is refreshed when the user comes back
     * from settings and when the activity is destroyed.
     */
    CleanerPanel guideOverlay;

    private View msgLayout;
    private AnimatorSet demo;
    /**
     * Created on the main thread, so every posted runnable runs there and may touch views. It is
     * shared by the demo loop and the settings hint.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_cleaner_guide);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(R.string.notification_cleaner);

        notifExample1 = findViewById(R.id.notif_example_1);
        notifExample2 = findViewById(R.id.notif_example_2);
        notifExample3 = findViewById(R.id.notif_example_3);
        msgLayout = findViewById(R.id.notification_guide_msg);
        msgIcon1 = findViewById(R.id.msg_icon_1);
        msgIcon2 = findViewById(R.id.msg_icon_2);
        msgIcon3 = findViewById(R.id.msg_icon_3);
        msgTitle = (TextView) findViewById(R.id.msg_title);
        msgTitleDefault = findViewById(R.id.msg_title_default);
        findViewById(R.id.notification_guide_enable).setOnClickListener(this);
        guideOverlay = new CleanerPanel(this, (WindowManager) getSystemService(WINDOW_SERVICE));
        // Started once laid out, since the fold distance comes from the view positions.
        handler.postDelayed(new GuideStartRunnable(this), 500L);
    }

    /** Starts the demo: examples 3, 2 and 1 fold into the message one after the other. */
    static void startDemo(NotificationCleanerGuideActivity activity) {
        // A new set is built on every run, and demo always holds the latest one, which onDestroy
        // cancels.
        activity.demo = new AnimatorSet();
        // Each fold carries its own listener. GuideFinalAnimationListener goes with example 3,
        // which plays first, and GuideSecondAnimationListener goes with example 1, which plays
        // last. At 400 ms delay plus 600 ms run per fold, a full pass takes about 3 s.
        activity.demo.playSequentially(activity.fold(activity.notifExample3, new GuideFinalAnimationListener(activity)),
                activity.fold(activity.notifExample2, new GuideFirstAnimationListener(activity)),
                activity.fold(activity.notifExample1, new GuideSecondAnimationListener(activity)));
        activity.demo.start();
    }

    private Animator fold(View example, Animator.AnimatorListener listener) {
        // The example slides from its own place to the message's top while fading out. For
        // example, a message top of 120 px and an example top of 420 px give translationY from 0
        // to -300.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(example,
                PropertyValuesHolder.ofFloat("translationY", 0f, msgLayout.getTop() - example.getTop()),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        animator.setStartDelay(400L);
        animator.setDuration(600L);
        animator.addListener(listener);
        return animator;
    }

    /** Shows how many notifications the message holds. */
    static void showMessageCount(NotificationCleanerGuideActivity activity, int count) {
        // A count of 1 picks the singular string; any other count, 0 included, picks the plural.
        // The formatted text is parsed as HTML.
        activity.msgTitle.setText(Html.fromHtml(activity.getString(count == 1 ? R.string.how_many_junk_notification
                : R.string.how_many_junk_notifications, count)));
    }

    /** Pops one app icon into the message. */
    static void popInIcon(NotificationCleanerGuideActivity activity, View icon) {
        icon.setVisibility(View.VISIBLE);
        // Scale is set to 0 first so the icon grows from nothing to full size over 300 ms. The
        // view animator starts by itself, without a start call.
        icon.setScaleX(0f);
        icon.setScaleY(0f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(300L);
    }

    /** All three are folded: holds the result, then plays the demo again. */
    static void restartDemoLater(NotificationCleanerGuideActivity activity) {
        // Leaves the finished state on screen for 2 s before the reset runnable runs.
        activity.handler.postDelayed(new GuideResetRunnable(activity), 2000L);
    }

    static void resetDemo(NotificationCleanerGuideActivity activity) {
        // Undoes every change the folds made, so the next pass starts from the same state.
        for (View example : new View[] {activity.notifExample1, activity.notifExample2, activity.notifExample3}) {
            example.setTranslationY(0f);
            example.setAlpha(1f);
            example.setVisibility(View.VISIBLE);
        }
        // Icons go INVISIBLE and keep their space. The count title is removed with GONE, and the
        // default title comes back.
        activity.msgIcon1.setVisibility(View.INVISIBLE);
        activity.msgIcon2.setVisibility(View.INVISIBLE);
        activity.msgIcon3.setVisibility(View.INVISIBLE);
        activity.msgTitle.setVisibility(View.GONE);
        activity.msgTitleDefault.setVisibility(View.VISIBLE);
    }

    static void startDemoLater(NotificationCleanerGuideActivity activity) {
        // Uses the same 500 ms delay as the first start in onCreate.
        activity.handler.postDelayed(new GuideStartRunnable(activity), 500L);
    }

    @Override
    public void onClick(View view) {
        // With access already granted, the settings round trip is skipped.
        if (NotificationUtils.isNotificationListenerEnabled(this)) {
            openCleaner();
            return;
        }
        try {
            // If no activity handles this action, the exception is caught and printed, and the two
            // hint runnables below are never posted.
            startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 102);
            // The hint shows over the settings from 0.5 s to 10.5 s.
            handler.postDelayed(new GuideStartPlayRunnable(this), 500L);
            handler.postDelayed(new GuideStopPlayRunnable(this), 10500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request is handled. Access is checked again because the user may
        // return without granting it, and in that case the guide simply stays.
        if (requestCode == 102) {
            guideOverlay.refresh();
            if (NotificationUtils.isNotificationListenerEnabled(this)) {
                openCleaner();
            }
        }
    }

    private void openCleaner() {
        // Quiet mode is switched on and the aggregator started before the cleaner screen opens
        // with the first-time extra. finish keeps the guide off the back stack.
        NotificationUtils.setQuietModeEnabled(this, true);
        NotificationAggregator.start(this);
        startActivity(new Intent(this, NotificationsCleanActivity.class).putExtra("first_time_use_notification_clean", true));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (demo != null) {
            demo.cancel();
        }
        // A null token removes every pending runnable, so no start, reset or hint task runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        guideOverlay.refresh();
        super.onDestroy();
    }
}
