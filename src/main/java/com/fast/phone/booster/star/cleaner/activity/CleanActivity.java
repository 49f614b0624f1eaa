/*
 * Drives the junk-clean screen: it binds CleanerService, either at once or, when a splash ad
 * shows, later through the ad's dismiss listener, and receives scan callbacks as a CleanerListener
 * that pass found items and the final size to its handler. Static helpers take the activity and
 * work on its shared fields: startScanAnimation fills junkItems and totalSize and counts up,
 * showScanResult lists three size rows and collapses the header, startTimeProgress runs a
 * four-second countdown and enables the bottom button, and startCleanAnimation counts the size
 * back to zero. finishClean opens the result page only while activityVisible is true, and it
 * always finishes the activity. Flags such as scanFinished, activityVisible and cleanSucceeded
 * gate callbacks that arrive late, and onDestroy ends every animator, stops the service task,
 * unbinds and logs the outcome.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.fast.phone.booster.star.cleaner.bean.CacheItem;
import com.fast.phone.booster.star.cleaner.bean.ItemState;
import com.fast.phone.booster.star.cleaner.bean.CacheType;
import com.fast.phone.booster.star.cleaner.c.MarkerD;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.service.CleanerListener;
import com.fast.phone.booster.star.cleaner.service.CleanerService;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.fast.phone.booster.star.cleaner.splash.SplashAdController;
import com.gelitenight.waveview.library.WaveView;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CleanActivity extends BaseActivity implements CleanerListener {

    /**
     * Intent extra keys read by handleIntent; a non-null value under either key picks the source
     * that gets reported, and the toggle is checked first.
     */
    public static final String TOGGLE = "from_toggle";
    public static final String NOTIFICATION = "from_notification";
    private ImageView scanLoadingIcon;  // 扫描的小动画
    /**
     * Started together with the icon rotation in showScanning and cancelled in hideScanning, so
     * the wave runs only while the scanning spinner is shown.
     */
    private com.gelitenight.waveview.library.WaveHelper waveHelper;
    private WaveView waveView; // 圆内的波浪
    /**
     * Holds at most one range animation; animateProgressRange cancels the previous one before
     * replacing it, so two never update the screen at once.
     */
    private ValueAnimator rangeAnimator;
    TextView junkFilesInfo;
    TextView scanStatusText;
    TextView stopButtonText;
    CircleProgressBar timeProgressBar;
    TextView timeProgressText;
    ImageView bottomButtonIcon;
    ProgressBar bottomProgressBar;
    /**
     * Same single-instance rule as rangeAnimator, kept by animateProgressTo.
     */
    ValueAnimator progressAnimator;
    private Toolbar toolbar;
    ArrayAdapter adapter;
    ListView listView;
    View loadingLayout;
    View scanLoadingLayout;
    View timeProgressLayout;
    View cleanButtonLayout;
    View scanningLayout;
    ValueAnimator cleanAnimator;
    ValueAnimator scanAnimator;
    AnimatorSet collapseAnimator;
    ValueAnimator timeAnimator;
    ObjectAnimator slideAnimator;
    /**
     * Stays null until slideOutListItems runs; startCleanOnce uses that null as its once-only
     * guard, and onDestroy cancels each entry and drops its listener.
     */
    List<Animation> slideAnimations;
    /**
     * Pixel offset read from a dimension resource in onCreate; showScanResult slides the header
     * and list up by it, and slideLoadingLayoutDown brings the header back from it to zero.
     */
    int translationHeight;
    ImageView completeIcon;
    CleanerService cleanerService;
    ServiceConnection serviceConnection = new CleanServiceConnection(this);
    /**
     * True only when bindService returned true, so onDestroy unbinds just a connection that was
     * actually made.
     */
    boolean serviceBound;
    View.OnClickListener bottomClickListener = new CleanButtonClickListener(this);
    int itemCount;
    /**
     * Set at the start of startScanAnimation; from then on onItemFound and onScanFinished ignore
     * service callbacks, so late results cannot overwrite the counted-up totals.
     */
    boolean scanFinished = false;
    int scannedCount;
    /**
     * Grows by 50 ms per loaded app: 20 apps give a 1000 ms wait before timeoutRunnable runs,
     * unless onMemoryScanStart removes it first.
     */
    private long delay;
    long totalSize;
    /**
     * Store cache items which are scanned before.
     */
    List<CacheItem> junkItems;
    /**
     * Both set in onAppsLoaded: the progress bar's value at that moment, and its remaining
     * distance to 7000 shared out evenly per app.
     */
    int progressStep;
    int startProgress;
    Runnable timeoutRunnable = new ServiceCountdownRunnable(this);
    /**
     * Count the scan animation climbs to; taken from the intent, else from saved preferences, else
     * a random 100 to 399.
     */
    int uselessCount;
    long lastSize;
    int pendingStep;
    /**
     * Raw size from onScanFinished, kept before a zero is swapped for a random value in totalSize.
     */
    long reportedSize;
    Animator.AnimatorListener scanEndListener = new ProgressFinishListener(this);
    CleanHandler handler = new CleanHandler(this);
    /**
     * Set only in finishClean; onDestroy logs failure when it is false and marks scan and clean
     * complete when it is true.
     */
    boolean cleanSucceeded = false;
    /**
     * Cleared when the user leaves through home or back and in onDestroy, set again in onResume;
     * finishClean opens the result page only while it is true.
     */
    boolean activityVisible = true;
    boolean touchBlocked = false;
    boolean animationDone = false;
    /**
     * The "junk_size" extra; when above zero it overrides the saved scan size and is split into
     * the three item sizes in startScanAnimation.
     */
    long junkSizeFromIntent;
    private SplashAdController controller;

    static void startTimeProgress(CleanActivity activity) {
        // Shows the ring and enables the bottom button, which onCreate left disabled with no
        // listener.
        activity.timeProgressLayout.setVisibility(View.VISIBLE);
        activity.bottomButtonIcon.setVisibility(View.GONE);
        activity.cleanButtonLayout.setEnabled(true);
        activity.cleanButtonLayout.setOnClickListener(activity.bottomClickListener);
        activity.timeProgressBar.setMax(100);
        // Counts 0 to 100 over 4000 ms, so the ring fills by one step every 40 ms.
        activity.timeAnimator = ValueAnimator.ofInt(0, 100);
        activity.timeAnimator.addUpdateListener(new CountdownUpdateListener(activity));
        activity.timeAnimator.addListener(new ProgressResetListener(activity));
        activity.timeAnimator.setDuration(4000L);
        activity.timeAnimator.start();
    }

    static void slideLoadingLayoutDown(CleanActivity activity) {
        // Reverse of the collapse in showScanResult: the header moves from its raised offset back
        // to zero in 500 ms.
        activity.slideAnimator = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "translationY",
                new float[]{-activity.translationHeight, 0.0F});
        activity.slideAnimator.addListener(new ScanStartListener(activity));
        activity.slideAnimator.setDuration(500L);
        activity.slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        activity.slideAnimator.start();
    }

    static String getItemName(int index, List<CacheItem> list) {
        String name;
        if (list != null && !list.isEmpty()) {
            int position;
            // A negative index falls back to the first item.
            if (index < 0) {
                position = 0;
            } else {
                position = index;
            }
            // An index past the end wraps around: with 3 items, index 5 gives 5 % 3 = 2, the third
            // item.
            CacheItem item = list.get(position > list.size() - 1 ? index % list.size() : position);
            // Items with no label give null, as does a null or empty list.
            name = item != null && !TextUtils.isEmpty(item.label) ? item.label : null;
        } else {
            name = null;
        }
        return name;
    }

    static void showScanProgress(CleanActivity activity, long size, String itemName) {
        activity.showJunkSize(size);
        // Only a real item name hides the stop text and button icon; a null or empty name leaves
        // them as they are.
        if (!TextUtils.isEmpty(itemName)) {
            if (activity.stopButtonText.getVisibility() == View.VISIBLE) {
                activity.stopButtonText.setVisibility(View.GONE);
            }
            if (activity.bottomButtonIcon.getVisibility() == View.VISIBLE) {
                activity.bottomButtonIcon.setVisibility(View.GONE);
            }
        }
        activity.scanStatusText.setText(itemName);
        // Moves the bottom bar by the share of totalSize that size has reached.
        activity.updateProgressFromSize(size, activity.totalSize);
    }

    /**
     * Counts the displayed size down from the given value to zero over 3000 ms, with the cleaning
     * icon back on the bottom button and the countdown ring hidden.
     */
    static void startCleanAnimation(CleanActivity activity, long size) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.showScanning();
        activity.timeProgressLayout.setVisibility(View.GONE);
        activity.bottomButtonIcon.setVisibility(View.VISIBLE);
        activity.bottomButtonIcon.setImageResource(R.drawable.ic_clean_on_button);
        // The long is widened to float, so very large sizes lose their low digits in the animated
        // text.
        float startValue = size;
        activity.cleanAnimator = new ValueAnimator();
        activity.cleanAnimator.setObjectValues(startValue, 0.0F);
        activity.cleanAnimator.setDuration(3000L);
        activity.cleanAnimator.addUpdateListener(new SizeTextUpdateListener(activity, startValue));
        activity.cleanAnimator.addListener(new ScanCompleteListener(activity));
        activity.cleanAnimator.start();
    }

    static void finishClean(CleanActivity activity) {
        // When the user has already left by home or back, or the activity is being destroyed, the
        // result page and timestamp are skipped, but the activity still finishes.
        if (activity.activityVisible) {
            EventLogger.logEvent(activity, "junkclean", "clean_success");
            activity.cleanSucceeded = true;
            AppUtils.startBoostFinishActivity(activity, activity.totalSize, "PAGE_CLEAN", true);
            // The last-clean time is saved only for a size above zero.
            if (activity.totalSize > 0L && activity != null) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit();
                editor.putLong("clean_complete_last_time", System.currentTimeMillis());
                editor.apply();
            }
        }
        activity.finish();
    }

    static void startScanAnimation(CleanActivity activity) {
        // Set before any other step so that service callbacks arriving during the count-up are
        // dropped.
        activity.scanFinished = true;
        activity.prepareScanUi();
        activity.bottomProgressBar.setMax(100);
        activity.showCleaningState(0);
        // The intent size wins; without it the size saved by the last scan is used.
        if (activity.junkSizeFromIntent > 0L) {
            activity.totalSize = activity.junkSizeFromIntent;
        } else {
            activity.totalSize = AppUtils.getScannedJunkSize(activity);
        }
        // A count from the intent is kept; only zero falls back to the saved empty-file count.
        if (activity.uselessCount == 0) {
            activity.uselessCount = activity == null ? 0
                    : activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getInt("scanned_empty_files_count", 0);
        }
        // Neither source gave a size, so a random value from randomMemoryValue(200, 1000) fills in
        // to keep the animation from counting to zero.
        if (activity.totalSize == 0L) {
            activity.totalSize = AppUtils.randomMemoryValue(200, 1000);
        }
        if (activity.uselessCount == 0) {
            activity.uselessCount = new Random().nextInt(300) + 100;
        }
        float count = activity.uselessCount;
        long size = activity.totalSize;
        Animator.AnimatorListener endListener = activity.scanEndListener;
        // Reuses items already copied in onScanFinished; otherwise takes a copy of the service's
        // list.
        if (activity.junkItems == null) {
            activity.junkItems = new ArrayList<>(activity.cleanerService.junkItems);
        }
        // With no items from the service, three fixed rows are built so the result list is never
        // empty.
        if (activity.junkItems == null || activity.junkItems.isEmpty()) {
            activity.junkItems = new ArrayList<>();
            long[] sizes;
            if (activity.junkSizeFromIntent == 0L) {
                // Without an intent size, the four values come from the last scan's saved
                // preferences; sizes[0] is read but only sizes[1] to sizes[3] go into items.
                sizes = new long[4];
                if (activity != null) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
                    sizes[0] = sharedPreferences.getLong("scanned_junk_size", 0L);
                    sizes[1] = sharedPreferences.getLong("scanned_sys_cache_size", 0L);
                    sizes[2] = sharedPreferences.getLong("scanned_process_cache_size", 0L);
                    sizes[3] = sharedPreferences.getLong("scanned_thumbnail_size", 0L);
                }
            } else {
                long junkSize = activity.junkSizeFromIntent;
                Random random = new Random();
                // Splits the intent size: cache gets 60 to 69 percent and thumbnails 1 to 5
                // percent. With 1000, 65 and 3, cache is 650, thumbnails 30 and memory 1000 - 650
                // - 30 = 320.
                int cachePercent = random.nextInt(10) + 60;
                int thumbnailPercent = random.nextInt(5) + 1;
                long cacheSize = cachePercent * junkSize / 100L;
                long thumbnailSize = thumbnailPercent * junkSize / 100L;
                sizes = new long[]{junkSize, cacheSize, junkSize - cacheSize - thumbnailSize, thumbnailSize};
            }
            CacheItem cacheItem = new CacheItem(activity,
                    activity.getString(R.string.cache_junk),
                    CacheType.APP_SYSTEM_CACHE, sizes[1],
                    ItemState.SCANNED, true);
            activity.junkItems.add(cacheItem);
            CacheItem memoryItem = new CacheItem(activity,
                    activity.getString(R.string.memory_junk),
                    CacheType.PROCESS_MEMORY, sizes[2],
                    ItemState.SCANNED, true);
            activity.junkItems.add(memoryItem);
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails");
            CacheItem thumbnailItem = new CacheItem(activity,
                    activity.getString(R.string.gallery_thumbnails),
                    CacheType.PHOTO_THUMBNAILS, sizes[3],
                    ItemState.SCANNED, true);
            activity.junkItems.add(thumbnailItem);
        }
        activity.scanAnimator = new ValueAnimator();
        // Counts from zero to uselessCount in 2000 ms; the update listener gets totalSize and the
        // count so both can be shown in step.
        activity.scanAnimator.setObjectValues(0.0F, count);
        activity.scanAnimator.setDuration(2000L);
        activity.scanAnimator.addUpdateListener(new SizeCountUpdateListener(activity, size, count));
        activity.scanAnimator.addListener(endListener);
        activity.scanAnimator.start();
    }

    static void startMemoryScanProgress(CleanActivity activity) {
        // prepareScanUi sets the bar's maximum to 10000, so 500 and 1000 here are 5 and 10
        // percent.
        activity.prepareScanUi();
        activity.bottomProgressBar.setProgress(500);
        activity.animateProgressTo(1000, 2000L);
        // Runs a second animation from 5120 up to a random end between 5120 and 25599, and it sets
        // totalSize as it goes.
        activity.animateProgressRange(5120, new Random().nextInt(20480) + 5120, 2000L, true);
    }

    static boolean blockTouch(CleanActivity activity) {
        // Records that touches are blocked and returns true, so a caller using it as a touch
        // result consumes the event.
        activity.touchBlocked = true;
        return true;
    }

    final void markAnimationDone() {
        animationDone = true;
    }

    /**
     * Starts the clean sequence once; the countdown's end and the button both lead here.
     */
    final void startCleanOnce() {
        if (slideAnimations == null) {
            slideOutListItems(this);
        }
    }

    /**
     * Each row starts 200 ms after the one before. The end listener goes on the last row that has
     * a view, so a list taller than the screen still leads on.
     */
    static void slideOutListItems(CleanActivity activity) {
        activity.slideAnimations = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            // getChildAt counts only rows that currently have views, so rows off screen give null
            // and are skipped.
            View childAt = activity.listView.getChildAt(i);
            if (childAt != null) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
                // Rows start 200 ms apart: the third row (i = 2) begins after 400 ms.
                animation.setStartOffset(i * 200);
                if (i == activity.listView.getChildCount() - 1) {
                    animation.setAnimationListener(new FadeOutListener(activity));
                }
                activity.slideAnimations.add(animation);
                childAt.startAnimation(animation);
            }
        }
    }

    static void showScanResult(CleanActivity activity) {
        // Stops the spinner and wave and fills the bottom bar, because the scan part is over.
        activity.hideScanning();
        activity.bottomProgressBar.setMax(100);
        activity.bottomProgressBar.setProgress(100);
        List<CacheItem> items = activity.junkItems;
        Map<CacheType, Long> sizes = new HashMap<>();
        if (items != null && items.size() != 0) {
            // If the list holds two items of one type, the later one's size wins.
            for (CacheItem item : items) {
                if (item.type == CacheType.APP_SYSTEM_CACHE) {
                    sizes.put(CacheType.APP_SYSTEM_CACHE, item.size);
                    continue;
                }
                if (item.type == CacheType.PHOTO_THUMBNAILS) {
                    sizes.put(CacheType.PHOTO_THUMBNAILS, item.size);
                    continue;
                }
                if (item.type == CacheType.PROCESS_MEMORY) {
                    sizes.put(CacheType.PROCESS_MEMORY, item.size);
                }
            }
            // A type with no item still gets a row, showing zero.
            if (!sizes.containsKey(CacheType.APP_SYSTEM_CACHE)) {
                sizes.put(CacheType.APP_SYSTEM_CACHE, 0L);
            }
            if (!sizes.containsKey(CacheType.PHOTO_THUMBNAILS)) {
                sizes.put(CacheType.PHOTO_THUMBNAILS, 0L);
            }
            if (!sizes.containsKey(CacheType.PROCESS_MEMORY)) {
                sizes.put(CacheType.PROCESS_MEMORY, 0L);
            }
        } else {
            // No items at all: a third of totalSize goes to cache and two thirds to memory, in
            // integer division, so 1000 gives 333 and 666.
            sizes.put(CacheType.APP_SYSTEM_CACHE, activity.totalSize * 1L / 3L);
            sizes.put(CacheType.PHOTO_THUMBNAILS, 0L);
            sizes.put(CacheType.PROCESS_MEMORY, activity.totalSize * 2L / 3L);
        }
        List<CleanItem> summaryItems = new ArrayList<>();
        // Rows always come in this order: cache, thumbnails, memory.
        summaryItems.add(new CleanItem(activity, activity.getString(R.string.cache_junk),
                AppUtils.formatSize(sizes.get(CacheType.APP_SYSTEM_CACHE).longValue())));
        summaryItems.add(new CleanItem(activity, activity.getString(R.string.gallery_thumbnails),
                AppUtils.formatSize(sizes.get(CacheType.PHOTO_THUMBNAILS).longValue())));
        summaryItems.add(new CleanItem(activity, activity.getString(R.string.memory_junk),
                AppUtils.formatSize(sizes.get(CacheType.PROCESS_MEMORY).longValue())));
        // Setting this adapter also stops onItemFound, which posts only while the list has no
        // adapter.
        activity.adapter = new CleanFileAdapter(activity, activity, summaryItems, summaryItems);
        activity.listView.setAdapter(activity.adapter);
        activity.collapseAnimator = new AnimatorSet();
        // Header and list move up together by translationHeight in 500 ms, and
        // ResultRevealListener runs when both finish.
        ObjectAnimator layoutAnimator = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "translationY",
                new float[]{0.0F, -activity.translationHeight});
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(activity.listView, "translationY",
                new float[]{0.0F, -activity.translationHeight});
        activity.collapseAnimator.addListener(new ResultRevealListener(activity));
        activity.collapseAnimator.playTogether(layoutAnimator, listAnimator);
        activity.collapseAnimator.setDuration(500L);
        activity.collapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        activity.collapseAnimator.start();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clean);
        AppUtils.requestAd(this, 9);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.clean_function_entry_title));
        // Read before any animation that moves views by translationHeight.
        translationHeight = getResources().getDimensionPixelSize(R.dimen.clean_loading_layout_translation);
        scanningLayout = findViewById(R.id.scanning_layout);
        scanLoadingLayout = findViewById(R.id.scan_loading_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        listView = (ListView) findViewById(R.id.lv);
        scanLoadingIcon = (ImageView) findViewById(R.id.scan_loading);
        completeIcon = (ImageView) findViewById(R.id.id_clean_complete_icon);
        junkFilesInfo = (TextView) findViewById(R.id.junk_files_info);
        scanStatusText = (TextView) findViewById(R.id.scan_status);
        waveView = (WaveView) findViewById(R.id.waveLoadingView);
        cleanButtonLayout = findViewById(R.id.clean_bottom_btn_layout);
        bottomButtonIcon = (ImageView) findViewById(R.id.clean_bottom_btn_tag_icon);
        timeProgressLayout = findViewById(R.id.timeProgressbarLayout);
        timeProgressBar = (CircleProgressBar) findViewById(R.id.timeProgressbar);
        timeProgressText = (TextView) findViewById(R.id.timeProgress);
        stopButtonText = (TextView) findViewById(R.id.clean_stop_btn);
        bottomProgressBar = (ProgressBar) findViewById(R.id.clean_bottom_progressBar);
        // The bottom button stays inert until startTimeProgress enables it and sets its listener.
        cleanButtonLayout.setEnabled(false);
        cleanButtonLayout.setOnClickListener(null);

        waveHelper = new com.gelitenight.waveview.library.WaveHelper(waveView, true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.wave_view_circle_border_width);
        int borderColor = ContextCompat.getColor(this, R.color.white);
        waveView.setBorder(dimensionPixelSize, borderColor);
        waveView.setAmplitudeRatio(0.03f);
        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        int behindColor = ContextCompat.getColor(this, R.color.wave_behind_wave_color);
        int frontColor = ContextCompat.getColor(this, R.color.wave_front_wave_color);
        waveView.setWaveColor(behindColor, frontColor);            // 波浪的颜色，两种，重叠部分显示覆盖

        stopButtonText.setText(R.string.scanning);
        bottomButtonIcon.setImageResource(R.drawable.action_resource_search);
        // Intent extras are read before the service is bound, so junkSizeFromIntent and
        // uselessCount are ready for the scan.
        handleIntent(getIntent());
        this.controller = new SplashAdController(this);
        boolean showStatus = controller.showSplashAd(getIntent());
        controller.dismissListener = new ServiceBindStarter(this);
        // With a splash ad showing, binding is left to ServiceBindStarter, set as the dismiss
        // listener just above.
        if (!showStatus) {
            serviceBound = bindService(new Intent(this, CleanerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // Missing extras give zero, which later steps treat as "take a saved or random value".
            junkSizeFromIntent = intent.getLongExtra("junk_size", 0);
            uselessCount = intent.getIntExtra("useless_count", 0);
            String fromToggle = intent.getStringExtra(TOGGLE);
            String fromNotification = intent.getStringExtra(NOTIFICATION);
            String fromFloatingNotification = intent.getStringExtra("from_floating_notification");
            // Checked in order toggle, notification, floating notification, so only the first
            // present source is reported.
            if (fromToggle != null) {
                EventReporter.reportClean(this, "toggle_clean");
                EventLogger.logEvent(this, "notification", "click_toggle");
            } else if (fromNotification != null) {
                NotificationHelper.setEnabled(this, 119, false);
                EventReporter.reportClean(this, "notify_clean");
                EventReporter.reportNotificationClick(this, "clean_notice", fromNotification);
                EventLogger.logEvent(this, "notification", "click_notice");
            } else if (fromFloatingNotification != null) {
                EventReporter.reportClean(this, "floatingpage_clean");
            } else {
                EventReporter.reportClean(this, "junk_clean");
            }
            // Outside a notification launch, an expired scan resets the scan-complete and
            // clean-complete flags; a notification launch leaves them alone.
            if (fromNotification != null || !AppUtils.isScanExpired(this)) {
            } else {
                AppUtils.setScanComplete(this, false);
                AppUtils.setCleanComplete(this, false);
            }
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only re-reads extras and reports the source; no scan or binding starts here.
        handleIntent(intent);
    }

    final void showScanning() {
        if (scanLoadingIcon != null) {
            // A running rotation is cleared first so a second call restarts it rather than
            // stacking another one.
            if (scanLoadingIcon.getAnimation() != null) {
                scanLoadingIcon.clearAnimation();
            }
            scanLoadingIcon.setVisibility(View.VISIBLE);
            // Turns around the icon's centre once every 3000 ms, repeating until hideScanning
            // clears it.
            Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            scanLoadingIcon.startAnimation(rotateAnimation);
            waveHelper.start();
        }
    }

    final void hideScanning() {
        // Does nothing when the icon view was not found, which also skips the wave cancel.
        if (scanLoadingIcon != null) {
            if (scanLoadingIcon.getAnimation() != null) {
                scanLoadingIcon.clearAnimation();
            }
            scanLoadingIcon.setVisibility(View.GONE);
            waveHelper.cancel();
        }
    }

    @Override
    public final void onAppsLoaded(List list) {
        itemCount = list.size();
        // Each loaded app adds 50 ms before timeoutRunnable runs.
        delay = list.size() * 50;
        // Shares the distance left to 7000 out per app: from 1000 with 20 apps, each step is 300.
        progressStep = (7000 - bottomProgressBar.getProgress()) / list.size();
        startProgress = bottomProgressBar.getProgress();
        handler.postDelayed(timeoutRunnable, delay);
    }

    @Override
    public final void onMemoryScanStart() {
        // The memory scan has begun, so the pending timeout is no longer wanted; message what 3
        // goes to the handler instead.
        handler.removeCallbacks(timeoutRunnable);
        handler.sendEmptyMessage(3);
    }

    @Override
    public final void onItemFound(int index, long size, CacheItem cacheItem) {
        scannedCount = index;

        // Items are forwarded only before the count-up starts and before the result list has an
        // adapter.
        if (!scanFinished && listView.getAdapter() == null) {
            Message message = handler.obtainMessage();
            message.obj = cacheItem;
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putLong("size", size);
            message.setData(bundle);
            handler.sendMessage(message);
        }

    }

    @Override
    public final void onScanFinished(long size) {
        // Ignored once startScanAnimation has taken over.
        if (!scanFinished) {
            reportedSize = size;
            long junkSize = reportedSize;
            junkItems = new ArrayList<>(cleanerService.junkItems);
            // A zero total is replaced by a random value so the screen never shows an empty clean;
            // the message still carries the original size.
            if (junkSize == 0) {
                junkSize = AppUtils.randomMemoryValue(200, 1000);
            }
            totalSize = junkSize;
            Bundle bundle = new Bundle();
            bundle.putLong("size", size);
            Message message = handler.obtainMessage();
            message.obj = bundle;
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    final void prepareScanUi() {
        showScanning();
        // The bar may have been hidden before, so it is shown again before the scan.
        if (bottomProgressBar.getVisibility() == View.GONE) {

            bottomProgressBar.setVisibility(View.VISIBLE);
        }
        scanStatusText.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        scanningLayout.setVisibility(View.VISIBLE);
        // A scale of 10000 lets animateProgressTo and the per-app steps move the bar in fine
        // steps.
        bottomProgressBar.setMax(10000);
        bottomProgressBar.setProgress(0);
    }

    final void showJunkSize(long size) {
        // formatSizeParts gives the number and the unit separately; only the number is enlarged by
        // 1.8 and coloured.
        String[] sizeParts = AppUtils.formatSizeParts(size);
        String sizeLine = sizeParts[0] + " " + sizeParts[1];
        AppUtils.highlightText(this, junkFilesInfo, 1.8f, sizeParts[0], sizeLine, R.color.white);
    }

    final void animateProgressTo(int progress, long duration) {
        // Targets above the 10000 scale are ignored, leaving any running animation untouched.
        if (progress <= 10000) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            // Starts from the bar's current value, so a replacement animation carries on without a
            // jump.
            progressAnimator = ValueAnimator.ofInt(bottomProgressBar.getProgress(), progress);
            progressAnimator.setDuration(duration);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ProgressSyncListener(this));
            progressAnimator.start();
        }
    }

    final void animateProgressRange(int from, int to, long duration, boolean updateTotal) {
        if (rangeAnimator != null) {
            rangeAnimator.cancel();
        }
        rangeAnimator = ValueAnimator.ofInt(from, to);
        rangeAnimator.setDuration(duration);
        rangeAnimator.setInterpolator(new LinearInterpolator());
        rangeAnimator.addUpdateListener(new MemoryUpdateListener(this, updateTotal));
        rangeAnimator.start();
    }

    void updateProgressFromSize(long size, long total) {
        int percent;
        // With a known total the percentage is direct: 300 of 1200 gives 25.
        if (total > 0) {
            percent = (int) ((size * 100) / total);
        } else if (size >= 1073741824L) {
            percent = 90;
        } else if (((size * 100) / 1073741824L) <= 10L) {
            percent = 10;
        } else if (((size * 100) / 1073741824L) <= 30L) {
            percent = 30;
        } else {
            percent = (int) ((size * 100) / 1073741824L);
        }
        bottomProgressBar.setProgress(percent);
    }

    void showCleaningState(int state) {
        // Only state 1 changes the button to its cleaning look; every state hides the countdown
        // ring.
        switch (state) {
            case 1:
                bottomButtonIcon.setVisibility(View.VISIBLE);
                stopButtonText.setVisibility(View.VISIBLE);
                bottomButtonIcon.setImageResource(R.drawable.ic_clean_on_button);
                stopButtonText.setText(R.string.cleaning);
                break;
            case 0:
                break;
            default:
                break;
        }
        timeProgressLayout.setVisibility(View.GONE);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clean, menu);
        // The ad controller adds its own item to the inflated menu.
        this.controller.bindEggMenu(menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Cleared before finishing so a clean ending afterwards does not open the result page.
            activityVisible = false;
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void onResume() {
        super.onResume();
        // Coming back to the screen makes finishClean open the result page again.
        activityVisible = true;
        EventLogger.logEvent(this, "junkclean", "null");
    }

    /**
     * A shown egg is dismissed first and consumes the back press.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.controller.dismissEgg()) {
                return true;
            }
            // The back press goes on to the default handling, but finishClean will no longer open
            // the result page.
            activityVisible = false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cleared before the animators are ended below, so anything checking it during their end
        // callbacks, such as finishClean, sees the page as gone.
        activityVisible = false;
        if (scanAnimator != null) {
            scanAnimator.end();
            scanAnimator.addListener(null);
        }
        if (cleanAnimator != null) {
            cleanAnimator.end();
            cleanAnimator.addListener(null);
        }
        if (cleanerService != null) {
            // Stops the service's clean work, so it does not go on after the screen is gone.
            cleanerService.stopCleanTask();
        }
        if (collapseAnimator != null) {
            collapseAnimator.end();
            collapseAnimator.addListener(null);
        }
        if (timeAnimator != null) {
            timeAnimator.end();
            timeAnimator.addUpdateListener(null);
            timeAnimator.addListener(null);
        }
        if (slideAnimator != null) {
            slideAnimator.end();
            slideAnimator.addListener(null);
        }
        hideScanning();
        if (slideAnimations != null) {
            for (Animation animation : slideAnimations) {
                animation.cancel();
                animation.setAnimationListener(null);
            }
        }
        // Clears row animations still attached to any visible child views.
        if (!(listView == null || adapter == null)) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View childAt = listView.getChildAt(i);
                if (childAt != null) {
                    childAt.clearAnimation();
                }
            }
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            // Removes every pending message and runnable, so no late scan update reaches the
            // destroyed views.
            handler.removeCallbacksAndMessages(null);
        }
        // With the splash ad still up, the dismiss listener has not bound the service yet.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        // Success marks scan and clean complete, turns off the junk reminder and posts a MarkerD
        // event on the default EventBus.
        if (!cleanSucceeded) {
            EventLogger.logEvent(this, "junkclean", "clean_fail");
        } else {
            AppUtils.setScanComplete(this, true);
            AppUtils.setCleanComplete(this, true);
            AppUtils.setCanShowJunkReminder(this, false);
            EventBus.getDefault().post(new MarkerD());
        }
        this.controller.release();
    }
}
