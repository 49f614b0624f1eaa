/*
 * Shows the result screen after a boost, junk clean, CPU cooler or notification clean run, and
 * then either a native ad card, a list of other features or a lock screen promotion. onCreate
 * reads the amount and source page from the intent, picks one of seven layout variants from the ad
 * strategy and the page's AdData, binds the views and starts the intro animation, except for
 * notification clean, which goes straight to loadAd. The static helpers let separate listener and
 * task classes continue the animation chain through the package-visible fields. loadAd takes the
 * cached native ad for the page key and calls showState(1) to fill whichever AdFullScreenStyle
 * view the layout holds, or showState(0) to show the entry list; showState(2) shows the lock
 * screen guide. onDestroy unregisters the ad, destroys the page's cached responses and posts a
 * finish event that depends on the source page.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.NativeAd;
import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.event.BoostFinishedEvent;
import com.fast.phone.booster.star.cleaner.event.CoolerFinishedEvent;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.DialogHelper;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fast.phone.booster.star.cleaner.splash.SplashAnimatorListener;
import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;
import com.fw.basemodules.ad.cache.AdCache;
import com.fw.basemodules.ad.cache.AdResponse;
import com.fw.basemodules.ad.data.AdFormatUtils;
import com.fw.basemodules.ad.display.AdShower;
import com.fw.basemodules.ad.loader.NativeAdResponse;
import com.fw.basemodules.ad.model.AdAssetBundle;
import com.fw.basemodules.ad.model.AdAssetItem;
import com.fw.basemodules.ad.model.AdData;
import com.fw.basemodules.ad.model.AdDataFactory;
import com.fw.basemodules.ad.strategy.AdStrategyManager;
import com.fw.basemodules.ad.view.AdFullScreenStyle;
import com.fw.basemodules.ad.view.AdFullScreenStyle2;
import com.fw.basemodules.ad.view.AdFullScreenStyle3;
import com.fw.basemodules.ad.view.AdFullScreenStyle4;
import com.fw.basemodules.ad.view.AdFullScreenStyle5;
import com.fw.basemodules.ad.view.AdFullScreenStyle6;
import com.fw.basemodules.ad.view.AdFullScreenStyle7;
import com.fw.basemodules.ad.view.AdFullScreenStyleAdListener;
import com.fw.basemodules.ad.view.AdFullScreenStyleDelayedTask;
import com.fw.basemodules.ad.view.AdFullScreenStyleImageCallback;
import com.fw.basemodules.data.model.strategy.AdStrategyConfig;
import com.fw.basemodules.util.SystemUtils;
import com.fw.basemodules.view.RobotoTextView;
import com.fw.basemodules.view.ShimmerFrameLayout;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.phone.star.clean.R;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class BoostFinishActivity extends BaseActivity {
    /**
     * Placement id of the first item in the cached response's asset bundle. loadAd sets it, and it
     * is then passed to AdShower logging, the ad listener and the delayed task. It stays empty
     * when the bundle has no items.
     */
    private String adPlacement = "";

    /**
     * Numeric page key derived from PAGE_FROM in onCreate. It is used to look up AdData, the
     * cached ad response and the responses that onDestroy destroys. It stays 0 when PAGE_FROM
     * matches none of the five known values.
     */
    private int pageType;
    /**
     * Raw PAGE_FROM extra. Titles, icons, entry lists, summary text and finish events all branch
     * on it and call methods on it directly, so the launching intent is expected to carry it.
     */
    String pageFrom;
    /**
     * Amount from TOTAL_BOOSTED_MEMORY, 0 when absent. For PAGE_NOTIFICATION_CLEAN, showState
     * treats it as an item count; for other pages it is formatted as a size. A value of zero or
     * less switches both the count-up animation and the result text to their no-amount variants.
     */
    long totalBoosted;

    /**
     * Content layout chosen in onCreate. It also decides which single adStyle field gets bound,
     * and that field in turn picks the branch taken in loadAd and showState.
     */
    private int layoutId;

    private View boostCompleteLayout;
    View rocketTail;
    ImageView rocket;
    ImageView star1;
    ImageView star2;
    ImageView star3;
    View cleanedSizeInfo;
    TextView cleanedSize;
    TextView cleanedInfoSummary;
    /**
     * String resource that showCleanedSizeInfo chooses from pageFrom before setting the summary
     * text.
     */
    int cleanedSummaryRes;
    private LinearLayout contentLayout;
    private LinearLayout headerContainer;
    private ImageView adFlagImage;
    ListView completeList;
    private AdFullScreenStyle adStyle1;
    private TextView sizeText;
    private TextView tipText;
    private Toolbar toolbar;
    NativeAd nativeAd;

    /**
     * Pixel offsets read from dimensions in onCreate. The rocket and its tail start
     * rocketTranslation below their rest position and the stars start starTranslation above
     * theirs; the intro animation moves all of them to 0.
     */
    private int rocketTranslation;
    private int starTranslation;

    LayoutInflater inflater;
    /**
     * Feature entries that createEntries builds when showState(0) runs. Their count also sets the
     * height of the result header.
     */
    List entries;
    BoostFinishEntryAdapter entryAdapter;
    /**
     * Read from IS_DIRECT_FINISH in onCreate and set to true by markDirectFinish; it is false by
     * default.
     */
    boolean directFinish = false;

    /**
     * Cached ad response for pageType, set in loadAd. It may be null when nothing is cached for
     * the page.
     */
    private AdResponse adResponse;
    /**
     * Shared cache instance kept so onDestroy can clean up. Because it is set only in loadAd,
     * onDestroy destroys cached responses only when loadAd has run.
     */
    private AdCache adCache;

    /**
     * Set to true by every showState call, whichever of the three states it shows.
     */
    boolean adShown = false;

    // Helpers called from the animation and click listener classes of this screen.
    static void postResultTask(BoostFinishActivity activity) {
        // A new Handler binds to the calling thread's Looper, so this must be called on a Looper
        // thread, normally the main one. A 0 ms delay still defers BoostFinishDelayedTask until the current
        // message, such as the ending animation callback, has returned.
        new Handler().postDelayed(new BoostFinishDelayedTask(new BoostFinishStateListener(activity)), 0L);
    }

    /**
     * Picks the summary string from pageFrom and fades in the size info, with a count-up running
     * alongside when there is an amount. PAGE_BOOST and PAGE_HOME give released, PAGE_CLEAN gives
     * cleaned and PAGE_COOLER gives the cooler tip. Any other value, such as
     * PAGE_NOTIFICATION_CLEAN, keeps the released default set on the first line.
     */
    static void showCleanedSizeInfo(BoostFinishActivity activity) {
        activity.cleanedSummaryRes = R.string.released;
        if (!activity.pageFrom.equalsIgnoreCase("PAGE_BOOST") && !activity.pageFrom.equalsIgnoreCase("PAGE_HOME")) {
            if (activity.pageFrom.equalsIgnoreCase("PAGE_CLEAN")) {
                activity.cleanedSummaryRes = R.string.cleaned;
            } else if (activity.pageFrom.equalsIgnoreCase("PAGE_COOLER")) {
                activity.cleanedSummaryRes = R.string.cpu_cooler_waiting_tips;
            }
        } else {
            activity.cleanedSummaryRes = R.string.released;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(activity.cleanedSizeInfo, "alpha", 0.0f, 1.0f);
        fadeInAnim.setDuration(600);
        fadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // With an amount, a 0 to 100 ValueAnimator runs for 1500 ms beside the 600 ms fade, so the
        // set ends after 1500 ms and BoostFinishCountListener receives each step. With 0 or less,
        // only the fade plays and the set ends after 600 ms. In both cases
        // BoostFinishStateListener is attached to the whole set.
        if (activity.totalBoosted > 0) {
            activity.cleanedInfoSummary.setText(activity.cleanedSummaryRes);
            ValueAnimator countAnim = new ValueAnimator();
            countAnim.setObjectValues(Integer.valueOf(0), Integer.valueOf(100));
            countAnim.setDuration(1500);
            countAnim.addUpdateListener(new BoostFinishCountListener(activity));
            set.playTogether(fadeInAnim, countAnim);
        } else {
            set.playTogether(fadeInAnim);
        }
        set.addListener(new BoostFinishStateListener(activity));
        set.start();
    }

    /**
     * Starts endless view rotations on the three stars: the first uses snow_rotate_anim and the
     * other two use the reverse resource. These are view Animations, not property animators, which
     * is why showState can stop them with clearAnimation.
     */
    static void startStarRotation(BoostFinishActivity activity) {
        activity.startLoopAnimation(activity.star1, R.anim.snow_rotate_anim);
        activity.startLoopAnimation(activity.star2, R.anim.snow_rotate_reverse_anim);
        activity.startLoopAnimation(activity.star3, R.anim.snow_rotate_reverse_anim);
    }

    /**
     * Lifts the rocket and its tail together by 50 px over 4000 ms at constant speed. Both
     * animators share one set, so the tail stays aligned with the rocket, and
     * BoostFinishAdListener is attached to that set.
     */
    static void startFloatAnimation(BoostFinishActivity activity) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(activity.rocket, "translationY", 0.0f, -50.0f),
                ObjectAnimator.ofFloat(activity.rocketTail, "translationY", 0.0f, -50.0f));
        set.setDuration(4000);
        set.addListener(new BoostFinishAdListener(activity));
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Sets directFinish and always returns true.
     */
    static boolean markDirectFinish(BoostFinishActivity activity) {
        activity.directFinish = true;
        return true;
    }

    /**
     * Switches to state 2, the lock screen guide that showLockscreenGuide builds.
     */
    static void showLockscreenGuideState(BoostFinishActivity activity) {
        activity.showState(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing zero resource ids to both arguments turns off the window transition, so the
        // screen appears without the default enter animation.
        overridePendingTransition(0,0);
        Intent intent = getIntent();
        if (intent != null) {
            totalBoosted = intent.getLongExtra("TOTAL_BOOSTED_MEMORY", 0);
            pageFrom = intent.getStringExtra("PAGE_FROM");
            // Each known PAGE_FROM value maps to a page key used for ad lookups; for example,
            // PAGE_COOLER gives 5. An unknown or missing value leaves pageType at 0, and the null
            // checks only protect this chain, not the later uses of pageFrom.
            if (pageFrom != null && pageFrom.equals("PAGE_BOOST")) {
                pageType = 10;
            } else if (pageFrom != null && pageFrom.equals("PAGE_HOME")) {
                pageType = 1;
            } else if (pageFrom != null && pageFrom.equals("PAGE_COOLER")) {
                pageType = 5;
            } else if (pageFrom != null && pageFrom.equals("PAGE_CLEAN")) {
                pageType = 9;
            } else if (pageFrom != null && pageFrom.equals("PAGE_NOTIFICATION_CLEAN")) {
                pageType = 17;
            }
            directFinish = getIntent().getBooleanExtra("IS_DIRECT_FINISH", false);
        }
        // Starts from the default layout. When adOverride is true the default is kept. Otherwise
        // the first asset bundle of the page's AdData picks a variant by layoutStyle 1 to 7, and
        // any other style, an empty bundle list or missing data keeps the default.
        layoutId = R.layout.activity_boost_finish_new;
        boolean adOverride = false;
        // The strategy check runs only while the lock screen feature is disabled. With the feature
        // enabled, adOverride stays false and the AdData layoutStyle decides the layout.
        if (!SystemUtils.isLockScreenEnabled(this)) {
            AdStrategyManager adSm = AdStrategyManager.getInstance(this);
            AdStrategyConfig config = (AdStrategyConfig) adSm.getStrategy(AdStrategyConfig.class);
            if (config != null) {
                adOverride = adSm.canShow(config, null);
            }
        }
        if (adOverride) {
            layoutId = R.layout.activity_boost_finish_new;
        } else {
            // For example, a first bundle with layoutStyle 3 selects activity_boost_finish_new3,
            // and that choice later binds adStyle3 and no other style field.
            AdData adData = AdDataFactory.getAdData(this, pageType, null);
            if (adData != null && adData.bundles != null && adData.bundles.size() > 0) {
                AdAssetBundle assetBundle = (AdAssetBundle) adData.bundles.get(0);
                if (assetBundle != null) {
                    switch (assetBundle.layoutStyle) {
                        case 1:
                            layoutId = R.layout.activity_boost_finish_new;
                            break;
                        case 2:
                            layoutId = R.layout.activity_boost_finish_new2;
                            break;
                        case 3:
                            layoutId = R.layout.activity_boost_finish_new3;
                            break;
                        case 4:
                            layoutId = R.layout.activity_boost_finish_new4;
                            break;
                        case 5:
                            layoutId = R.layout.activity_boost_finish_new5;
                            break;
                        case 6:
                            layoutId = R.layout.activity_boost_finish_new6;
                            break;
                        case 7:
                            layoutId = R.layout.activity_boost_finish_new7;
                            break;
                    }
                }
            }
        }

        // The chosen layout must be set before any findViewById below. Every variant is expected
        // to contain the toolbar, list, header and animation views, because they are used without
        // null checks.
        setContentView(layoutId);
        inflater = LayoutInflater.from(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        // The title follows the source page. PAGE_BOOST, PAGE_HOME and any unknown value all get
        // the phone boost title.
        if (pageFrom.equals("PAGE_COOLER")) {
            setTitle(getString(R.string.cpu_cooler));
        } else if (pageFrom.equals("PAGE_CLEAN")) {
            setTitle(getString(R.string.junk_clean));
        } else if (pageFrom.equals("PAGE_NOTIFICATION_CLEAN")) {
            setTitle(R.string.notification_cleaner);
        } else {
            setTitle(getString(R.string.phone_boost));
        }

        completeList = (ListView) findViewById(R.id.clean_complete_lv);
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        contentLayout = (LinearLayout) findViewById(R.id.id_clean_complete_layout);
        sizeText = (TextView) findViewById(R.id.clean_files_size);
        tipText = (TextView) findViewById(R.id.clean_complete_tip);

        g.a.StickyHeader.stickTo(completeList)
                .setHeader(headerContainer)
                .headerClickable()
                .build();
        adFlagImage = (ImageView) findViewById(R.id.ad_flag_img);
        completeList = (ListView) findViewById(R.id.clean_complete_lv);

        // ad
        if (layoutId == R.layout.activity_boost_finish_new) {
            // Only the field matching layoutId is bound to R.id.ad_layout; the other six stay
            // null. loadAd and showState rely on this by testing the fields in order from 1 to 7
            // and acting on the first non-null one.
            adStyle1 = (AdFullScreenStyle) findViewById(R.id.ad_layout);
        } else if (layoutId == R.layout.activity_boost_finish_new2) {
            adStyle2 = (AdFullScreenStyle2) findViewById(R.id.ad_layout);
        } else if (layoutId == R.layout.activity_boost_finish_new3) {
            adStyle3 = (AdFullScreenStyle3) findViewById(R.id.ad_layout);
        } else if (layoutId == R.layout.activity_boost_finish_new4) {
            adStyle4 = (AdFullScreenStyle4) findViewById(R.id.ad_layout);
        } else if (layoutId == R.layout.activity_boost_finish_new5) {
            adStyle5 = (AdFullScreenStyle5) findViewById(R.id.ad_layout);
        } else if (layoutId == R.layout.activity_boost_finish_new6) {
            adStyle6 = (AdFullScreenStyle6) findViewById(R.id.ad_layout);
        } else if (layoutId == R.layout.activity_boost_finish_new7) {
            adStyle7 = (AdFullScreenStyle7) findViewById(R.id.ad_layout);
        }

        // animation
        boostCompleteLayout = findViewById(R.id.boost_complete_layout);
        rocketTail = findViewById(R.id.rocket_tail);
        rocket = (ImageView) findViewById(R.id.rocket);
        star1 = (ImageView) findViewById(R.id.star1);
        star2 = (ImageView) findViewById(R.id.star2);
        star3 = (ImageView) findViewById(R.id.star3);
        cleanedSizeInfo = findViewById(R.id.cleaned_size_info);
        cleanedSize = (TextView) findViewById(R.id.cleaned_size);
        cleanedInfoSummary = (TextView) findViewById(R.id.cleaned_info_summary);

        rocketTranslation = getResources().getDimensionPixelSize(R.dimen.rocket_translation);
        starTranslation = getResources().getDimensionPixelSize(R.dimen.star_translation);

        // Cooler gets snowflakes, clean gets a broom with stars, and boost or home gets a rocket
        // with stars. Notification clean keeps the images from the layout, but it skips the intro
        // animation anyway.
        if (pageFrom.equalsIgnoreCase("PAGE_COOLER")) {
            rocket.setImageResource(R.drawable.ic_complete_big_snowflake);
            star1.setImageResource(R.drawable.ic_complete_small_snowflake);
            star2.setImageResource(R.drawable.ic_complete_small_snowflake);
            star3.setImageResource(R.drawable.ic_complete_small_snowflake);
        } else if (pageFrom.equalsIgnoreCase("PAGE_CLEAN")) {
            rocket.setImageResource(R.drawable.ic_complete_broom);
            star1.setImageResource(R.drawable.ic_complete_star);
            star2.setImageResource(R.drawable.ic_complete_star);
            star3.setImageResource(R.drawable.ic_complete_star);
        } else if (pageFrom.equalsIgnoreCase("PAGE_BOOST") || pageFrom.equalsIgnoreCase("PAGE_HOME")) {
            rocket.setImageResource(R.drawable.ic_complete_rocket);
            star1.setImageResource(R.drawable.ic_complete_star);
            star2.setImageResource(R.drawable.ic_complete_star);
            star3.setImageResource(R.drawable.ic_complete_star);
        }

        // Notification clean skips the intro and asks loadAd for the ad right away, falling back
        // to the entry list if nothing is cached. Other pages run the intro animation instead, and
        // loadAd is not called from this method for them.
        if (pageFrom.equalsIgnoreCase("PAGE_NOTIFICATION_CLEAN")) {
            loadAd(true);
        } else {
            AnimatorSet set = new AnimatorSet();
            // The rocket and tail rise from rocketTranslation to 0 while fading in, and the stars
            // drop from -starTranslation while spinning. setDuration(1000) on the outer set
            // applies to every child, so all of them finish together after one second.
            ObjectAnimator rocketTransAnim = ObjectAnimator.ofFloat(rocket, "translationY", rocketTranslation, 0);
            ObjectAnimator rocketTailTranslationAnim = ObjectAnimator.ofFloat(rocketTail, "translationY", rocketTranslation, 0);
            ObjectAnimator rocketAlphaAnim = ObjectAnimator.ofFloat(rocket, "alpha", 0.0f, 1.0f);
            ObjectAnimator rocketTailAlphaAnim = ObjectAnimator.ofFloat(rocketTail, "alpha", 0.0f, 1.0f);

            AnimatorSet star1Anim = createStarAnimator(star1, true);
            AnimatorSet star2Anim = createStarAnimator(star2, false);
            AnimatorSet star3Anim = createStarAnimator(star3, false);

            // Both listeners are attached to the same outer set, so both receive its start and end
            // callbacks for the one-second intro.
            set.addListener(new BoostFinishViewListener(this));
            set.playTogether(rocketTransAnim, rocketAlphaAnim, rocketTailTranslationAnim, rocketTailAlphaAnim,
                    star1Anim, star2Anim, star3Anim);
            set.setDuration(1000);
            set.addListener(new SplashAnimatorListener());
            set.start();
        }

        // Clean, boost and home runs with a positive amount are recorded through DialogHelper.
        // Cooler and notification clean runs, and runs with no amount, are never recorded here.
        if (totalBoosted > 0 && (pageFrom.equalsIgnoreCase("PAGE_CLEAN") || pageFrom.equalsIgnoreCase("PAGE_BOOST") || pageFrom.equalsIgnoreCase("PAGE_HOME"))) {
            DialogHelper.newInstance(this);
            DialogHelper.recordCleanTimes(this, totalBoosted);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu and returning true shows an empty options menu, so the navigation icon
        // is the only toolbar action.
        menu.clear();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon reports android.R.id.home. The screen finishes, and the call still
        // goes on to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the feature entries in display order; each entry carries its icon, texts, colour and
     * its own click listener. The checks here use case-sensitive equals on pageFrom, while the
     * animation code uses equalsIgnoreCase. Example: from PAGE_COOLER, with the lock screen
     * feature on and the apps locker set up, only the junk clean and boost entries are added.
     * Every call builds a new list.
     */
    final List createEntries() {
        List entryList = new ArrayList();
        if (!SystemUtils.isLockScreenEnabled(this)) {// charge function entry
            BoostFinishEntry chargeEntry = new BoostFinishEntry(this);
            chargeEntry.type = 0;
            chargeEntry.iconRes = R.drawable.ic_guide_charge;
            chargeEntry.title = getResources().getString(R.string.charge_function_entry_title);
            chargeEntry.summary = getResources().getString(R.string.charge_function_entry_summary);
            chargeEntry.buttonText = getResources().getString(R.string.enable);
            // The charge entry is the only entry marked as selected.
            chargeEntry.selected = true;
            chargeEntry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_battery_image_bg);
            chargeEntry.clickListener = new SettingsClickListener(this);
            entryList.add(chargeEntry);
        }

        // The notification cleaner entry needs API 18 (JELLY_BEAN_MR2) or later, appears only
        // after a junk clean, and stays while either the notification listener or quiet mode is
        // still off.
        if (pageFrom.equals("PAGE_CLEAN") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && (!NotificationUtils.isNotificationListenerEnabled(this) || !NotificationUtils.isQuietModeEnabled(this))) {
            BoostFinishEntry notificationEntry = new BoostFinishEntry(this);
            notificationEntry.type = 8;
            notificationEntry.iconRes = R.drawable.ic_guide_notification_cleaner;
            notificationEntry.title = getResources().getString(R.string.notification_cleaner);
            notificationEntry.summary = getResources().getString(R.string.junk_notifications_lagging_device);
            notificationEntry.buttonText = getResources().getString(R.string.clean_now_count_time);
            notificationEntry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
            notificationEntry.clickListener = new NotificationGuideClickListener(this);
            entryList.add(notificationEntry);
        }

        // Large files and ignore list entries each belong to one kind of run: the first appears
        // only after a junk clean, the second only after a boost or home run.
        if (pageFrom.equals("PAGE_CLEAN")) {
            BoostFinishEntry entry1 = new BoostFinishEntry(this);
            entry1.type = 4;
            entry1.iconRes = R.drawable.ic_guide_large_file;
            entry1.title = getResources().getString(R.string.large_files);
            entry1.summary = getResources().getString(R.string.large_file_function_entry_summary);
            entry1.buttonText = getResources().getString(R.string.clean);
            entry1.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
            entry1.clickListener = new LargeFilesClickListener(this);
            entryList.add(entry1);
        }
        if (pageFrom.equals("PAGE_BOOST") || pageFrom.equals("PAGE_HOME")) {
            BoostFinishEntry entry1 = new BoostFinishEntry(this);
            entry1.type = 2;
            entry1.iconRes = R.drawable.ic_guide_ignore_list;
            entry1.title = getResources().getString(R.string.ignore_list_function_entry_title);
            entry1.summary = getResources().getString(R.string.ignore_list_function_entry_summary);
            entry1.buttonText = getResources().getString(R.string.add);
            entry1.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
            entry1.clickListener = new IgnoreListClickListener(this);
            entryList.add(entry1);
        }

        // Each run offers the other main function. Every page except clean gets a junk clean
        // entry, and every page except boost and home gets a boost entry, so a cooler or
        // notification clean run gets both.
        if (!pageFrom.equals("PAGE_CLEAN")) {
            BoostFinishEntry entry1 = new BoostFinishEntry(this);
            entry1.type = 0;
            entry1.iconRes = R.drawable.ic_guide_junk_clean;
            entry1.title = getResources().getString(R.string.clean_function_entry_title);
            entry1.summary = getResources().getString(R.string.clean_function_entry_summary);
            entry1.buttonText = getResources().getString(R.string.clean);
            entry1.backgroundColor = getResources().getColor(R.color.boost_finish_entry_clean_image_bg);
            entry1.clickListener = new CleanClickListener(this);
            entryList.add(entry1);
        }

        if (!pageFrom.equals("PAGE_BOOST") && !pageFrom.equals("PAGE_HOME")) {
            BoostFinishEntry entry1 = new BoostFinishEntry(this);
            entry1.type = 3;
            entry1.iconRes = R.drawable.ic_guide_booster;
            entry1.title = getResources().getString(R.string.boost_function_entry_title);
            entry1.summary = getResources().getString(R.string.boost_function_entry_summary);
            entry1.buttonText = getResources().getString(R.string.boost);
            entry1.backgroundColor = getResources().getColor(R.color.boost_finish_entry_clean_image_bg);
            entry1.clickListener = new BoostClickListener(this);
            entryList.add(entry1);
        }

        // apps lock guide
        boolean appsLockerSetUp = getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
                .getBoolean("apps_locker_initialized", false)
                && (UsageAccessHelper.hasUsageAccess(this));
        // The apps locker entry is hidden only when the CleanAndroid preference
        // apps_locker_initialized is true and usage access is granted; losing either one brings it
        // back. The list of lockable packages is attached to the entry for its click handler.
        if (!appsLockerSetUp) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 6;
            entry.iconRes = R.drawable.ic_guide_apps_locker;
            entry.title = getResources().getString(R.string.apps_locker_function_entry_title);
            entry.summary = getResources().getString(R.string.apps_locker_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.lock);
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
            entry.packageNames = AppsManagerUtils.getLockablePackages(this);
            entry.clickListener = new AppsLockerClickListener(this);
            entryList.add(entry);
        }
        return entryList;
    }

    /**
     * Loads a view animation and repeats it forever. A null view or a non-positive id does
     * nothing, and any exception during loading or starting is caught and ignored, so a bad
     * resource leaves the view still.
     */
    private void startLoopAnimation(View view, int animId) {
        if (view != null && animId > 0) {
            try {
                Animation animation = AnimationUtils.loadAnimation(this, animId);
                animation.setRepeatCount(Animation.INFINITE);
                view.startAnimation(animation);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds one star's part of the intro: it moves down from -starTranslation to 0 while turning
     * 360 degrees clockwise, or -360 when clockWised is false, at constant speed. The parent set
     * in onCreate sets the same 1000 ms duration again for every child.
     */
    private AnimatorSet createStarAnimator(View star, boolean clockWised) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(star, "translationY", -starTranslation, 0);
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(star, "rotation", 0f, clockWised ? 360 : -360);

        set.playTogether(rotationAnim, translationAnim);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1000);
        return set;
    }

    /**
     * Takes the cached response for pageType and shows the ad state when it holds a native ad. It
     * assumes any cached response for this page is a NativeAdResponse. When fallBackToEntries is
     * true, a missing response or ad falls back to the entry list. When it is false, nothing
     * changes in that case.
     */
    public final void loadAd(boolean fallBackToEntries) {
        // Storing the cache in a field is what lets onDestroy destroy this page's responses later.
        adCache = AdCache.getInstance(getApplicationContext());
        adResponse = adCache.getResponse(pageType);
        if (adResponse != null) {
            AdAssetBundle assetBundle = adResponse.getConfig();
            // The placement comes from the first asset item. With no items, adPlacement keeps its
            // previous value, which is empty on the first call.
            if (assetBundle != null && assetBundle.items != null && assetBundle.items.size() > 0) {
                adPlacement = ((AdAssetItem) assetBundle.items.get(0)).placementId;
            }
            nativeAd = ((NativeAdResponse) adResponse).getNativeAd();

            // With a native ad, the bound style view is made visible before showState(1) fills it.
            // Styles 1, 4 and 6 also show the separate ad flag image; the other styles show the
            // view alone.
            if (nativeAd != null) {
                if (adStyle1 != null) {
                    adFlagImage.setVisibility(View.VISIBLE);
                    adStyle1.setVisibility(View.VISIBLE);
                } else if (adStyle2 != null) {
                    adStyle2.setVisibility(View.VISIBLE);
                } else if (adStyle3 != null) {
                    adStyle3.setVisibility(View.VISIBLE);
                } else if (adStyle4 != null) {
                    adFlagImage.setVisibility(View.VISIBLE);
                    adStyle4.setVisibility(View.VISIBLE);
                } else if (adStyle5 != null) {
                    adStyle5.setVisibility(View.VISIBLE);
                } else if (adStyle6 != null) {
                    adFlagImage.setVisibility(View.VISIBLE);
                    adStyle6.setVisibility(View.VISIBLE);
                } else if (adStyle7 != null) {
                    adStyle7.setVisibility(View.VISIBLE);
                }
                showState(1);
            } else if (fallBackToEntries) {
                showState(0);
            }
        } else if (fallBackToEntries) {
            showState(0);
        }
    }

    /**
     * Only one of the style fields is bound in onCreate, the one matching layoutId. The rest stay
     * null for the life of the activity.
     */
    private AdFullScreenStyle3 adStyle3;
    private AdFullScreenStyle2 adStyle2;
    private AdFullScreenStyle4 adStyle4;

    private AdFullScreenStyle5 adStyle5;
    private AdFullScreenStyle6 adStyle6;
    private AdFullScreenStyle7 adStyle7;

    /**
     * Switches from the intro to a result state. Every call hides the intro layout, stops view
     * animations on the rocket, tail, stars and size text, and sets adShown. Type 1 fills the
     * bound ad style with nativeAd, type 0 shows the entry header, and type 2 shows the lock
     * screen guide. Any other value performs only the common steps.
     */
    private void showState(int type) {
        boostCompleteLayout.setVisibility(View.GONE);
        rocket.clearAnimation();
        rocketTail.clearAnimation();
        star1.clearAnimation();
        star2.clearAnimation();
        star3.clearAnimation();
        cleanedSize.clearAnimation();
        adShown = true;
        // Type 1 needs nativeAd to be non-null, which loadAd checks before calling it. Each style
        // branch repeats one sequence: bind child views, start the shimmer, size and load the
        // cover, fill icon and texts, register clicks, log the show, attach the listener, post the
        // delayed task, then slide the card in.
        if (type == 1) {
            if (adStyle1 != null) {
                AdFullScreenStyle style = adStyle1;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                // The child views are found by the basemodules R ids and stored on the style
                // object, which is then handed to the ad listener, the image callback and the
                // delayed task.
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.image2 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image2);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (FrameLayout) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (LinearLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                // The shimmer is set up with defaults first, then a 0.8 base alpha, a 0.1 dropoff
                // and a 45 degree tilt, and it starts at once.
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    ImageView secondCoverView = style.image2;
                    int width = ad.getAdCoverImage().getWidth();
                    int height = ad.getAdCoverImage().getHeight();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverView.getLayoutParams();
                    // Width is the ad image width dimension minus margin_5 on each side. Example:
                    // a 1200 x 628 cover has a ratio of 1.91, so with a 600 px width its height is
                    // 628 * 600 / 1200 = 314. A 500 x 500 cover is not wider than tall, so it gets
                    // the fixed height minus two margins. Because the ratio is a float, a zero
                    // cover height gives infinity and a 0 px height, while a zero width gives the
                    // fixed height.
                    int imageWidth = style.getResources()
                            .getDimensionPixelSize(com.fw.basemodules.R.dimen.boost_finish_ad_image_width)
                            - style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_5) * 2;
                    // wide covers keep their aspect ratio, others use the fixed height
                    int imageHeight = (float) width / height > 1.0f ? height * imageWidth / width
                            : style.getResources()
                            .getDimensionPixelSize(com.fw.basemodules.R.dimen.boost_finish_ad_image_height)
                            - style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_5) * 2;
                    // Both cover views receive the same params object, so they always get the same
                    // size. Without params, the views keep their layout sizes but the images still
                    // load.
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                        secondCoverView.setLayoutParams(layoutParams);
                    }
                    // Both image views load the same cover URL without a callback.
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl()).into(style.image1, null);
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl()).into(style.image2, null);
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                // Focusing and selecting the title lets a marquee-styled title scroll.
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                // The summary falls back in this order: body, then social context, then subtitle.
                // Example: an empty body and a null social context give the subtitle.
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                // Any earlier view registration for this ad is cleared before the views are
                // registered again.
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                // The click area applies only to ads whose source type is 1. clickArea 1 makes
                // both cover images and the open button clickable, and clickArea 2 only the open
                // button. Any other source type, missing AdData or other clickArea leaves the list
                // empty, so the whole root layout is registered instead.
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.image2);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                // The impression is logged with the placement and page key, and AdShower then
                // attaches a listener that wraps the style.
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                // When the style enables it, the same ad, placement and page key are handed to a
                // delayed task that runs 800 ms later through the root layout's message queue.
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                // These calls run after the style setup and give the final background, button
                // drawable and text colour. The card then slides up into place over 600 ms.
                adStyle1.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                adStyle1.adOpen.setBackgroundResource(R.drawable.guide_start_btn_bg);
                adStyle1.adOpen.setTextColor(ContextCompat.getColor(this, R.color.white));
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle1);
            } else if (adStyle2 != null) {
                // Styles 2 to 7 also make the toolbar background transparent. Style 2 hides the
                // image background and the ad tag, sizes the cover to the screen width minus
                // margin_8 on each side at a 344:180 ratio, and loads it with an image callback
                // that also receives the ad.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle2 style = adStyle2;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.imageBg = style.findViewById(com.fw.basemodules.R.id.image_bg);
                style.background = (ImageView) style.findViewById(com.fw.basemodules.R.id.background);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (LinearLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                style.adTag = style.findViewById(com.fw.basemodules.R.id.ad_tag);
                style.imageBg.setVisibility(View.GONE);
                style.adTag.setVisibility(View.GONE);
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    int imageWidth = widthPixels - style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_8) * 2;
                    // Multiplying before dividing keeps precision in integer math. Example: a 1080
                    // px screen with margin_8 at 24 px gives a width of 1032 and a height of 1032
                    // * 180 / 344 = 540.
                    int imageHeight = imageWidth * 180 / 344;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.image1, new AdFullScreenStyleImageCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        // Style 2 has a single cover image, so clickArea 1 registers that image
                        // and the open button.
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                adStyle2.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                adStyle2.adOpen.setBackgroundResource(R.drawable.guide_start_btn_bg);
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle2);
            } else if (adStyle3 != null) {
                // Style 3 hides only the image background, has no ad tag lookup, and sizes the
                // cover to the screen width minus margin_20 on each side at a 320:178 ratio. Its
                // image callback receives only the style.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle3 style = adStyle3;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.imageBg = style.findViewById(com.fw.basemodules.R.id.image_bg);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (LinearLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                style.imageBg.setVisibility(View.GONE);
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    int imageWidth = widthPixels
                            - style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_20) * 2;
                    // Example: an imageWidth of 960 px gives 960 * 178 / 320 = 534 px, and integer
                    // division drops any remainder.
                    int imageHeight = imageWidth * 178 / 320;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.image1, new AdFullScreenStyleImageCallback(style));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                // Style 3 sets only the background here, so its button keeps the look from the
                // style layout.
                adStyle3.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle3);
            } else if (adStyle4 != null) {
                // Style 4 sizes its card from fixed card dimensions rather than from the screen
                // ratio. It leaves the image background and ad tag as the layout has them.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle4 style = adStyle4;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.background = (ImageView) style.findViewById(com.fw.basemodules.R.id.background);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.imageBg = style.findViewById(com.fw.basemodules.R.id.image_bg);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                style.cardBgLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.card_bg_layout);
                style.cardBg = style.findViewById(com.fw.basemodules.R.id.card_bg);
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                // sideSpace is half of the screen width left over after the total card image
                // width. The card background's left margin is margin_24 plus that amount, so it
                // moves with the centred card on wider screens. Example: a 1080 px screen, a 900
                // px total and a 72 px margin give 90 + 72 = 162 px.
                int sideSpace = (style.getResources().getDisplayMetrics().widthPixels - style.getResources()
                        .getDimensionPixelSize(com.fw.basemodules.R.dimen.full_screen_ad_card_img_width_total)) / 2;
                int cardLeftMargin = style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_24) + sideSpace;
                ((RelativeLayout.LayoutParams) style.cardBg.getLayoutParams()).leftMargin = cardLeftMargin;
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    // The cover size comes straight from the two card dimensions, whatever the
                    // screen or cover size.
                    int imageWidth = style.getResources()
                            .getDimensionPixelSize(com.fw.basemodules.R.dimen.full_screen_ad_card_img_width);
                    int imageHeight = style.getResources()
                            .getDimensionPixelSize(com.fw.basemodules.R.dimen.full_screen_ad_card_img_height);
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.image1, new AdFullScreenStyleImageCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                adStyle4.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                adStyle4.adOpen.setBackgroundResource(R.drawable.guide_start_btn_bg);
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle4);
            } else if (adStyle5 != null) {
                // Style 5 hides the ad tag and stretches the cover across the full screen width at
                // a 344:180 ratio, with no side margins.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle5 style = adStyle5;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.background = (ImageView) style.findViewById(com.fw.basemodules.R.id.background);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (LinearLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                style.adTag = style.findViewById(com.fw.basemodules.R.id.ad_tag);
                style.adTag.setVisibility(View.GONE);
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    // Example: 1080 * 180 / 344 = 565 px after integer division.
                    int imageHeight = widthPixels * 180 / 344;
                    if (layoutParams != null) {
                        layoutParams.width = widthPixels;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.image1, new AdFullScreenStyleImageCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                adStyle5.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle5);
            } else if (adStyle6 != null) {
                // Style 6 hides the image background and sizes the cover to the screen width minus
                // margin_17 on each side at a 326:164 ratio. Its image callback receives only the
                // style.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle6 style = adStyle6;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.imageBg = style.findViewById(com.fw.basemodules.R.id.image_bg);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (LinearLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                style.imageBg.setVisibility(View.GONE);
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    int imageWidth = widthPixels
                            - style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_17) * 2;
                    // Example: an imageWidth of 978 px gives 978 * 164 / 326 = 492 px.
                    int imageHeight = imageWidth * 164 / 326;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.image1, new AdFullScreenStyleImageCallback(style));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                // Style 6 is the only one finished with the blue full screen background instead of
                // the primary colour.
                adStyle6.rootLayout.setBackgroundResource(R.color.full_screen_ad_bg_blue);
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle6);
            } else if (adStyle7 != null) {
                // Style 7 hides the ad tag and sizes the cover to the screen width minus margin_46
                // on each side at a 280:170 ratio.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle7 style = adStyle7;
                NativeAd ad = nativeAd;
                int adPageType = pageType;
                String placement = adPlacement;
                style.rootLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.root_layout);
                style.rootLayout.setBackgroundColor(R.color.theme_color_primary);
                style.image1 = (ImageView) style.findViewById(com.fw.basemodules.R.id.image1);
                style.background = (ImageView) style.findViewById(com.fw.basemodules.R.id.background);
                style.adIcon = (ImageView) style.findViewById(com.fw.basemodules.R.id.ad_icon);
                style.title = (TextView) style.findViewById(com.fw.basemodules.R.id.title);
                style.summary = (TextView) style.findViewById(com.fw.basemodules.R.id.summary);
                style.adOpen = (RobotoTextView) style.findViewById(com.fw.basemodules.R.id.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(com.fw.basemodules.R.id.image_layout);
                style.adDetail = (LinearLayout) style.findViewById(com.fw.basemodules.R.id.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(com.fw.basemodules.R.id.ad_layout);
                style.adOpenLayout = (ShimmerFrameLayout) style.findViewById(com.fw.basemodules.R.id.ad_open_layout);
                style.adTag = style.findViewById(com.fw.basemodules.R.id.ad_tag);
                style.adTag.setVisibility(View.GONE);
                style.adOpenLayout.useDefaults();
                style.adOpenLayout.setBaseAlpha(0.8f);
                style.adOpenLayout.setDropoff(0.1f);
                style.adOpenLayout.setTilt(45.0f);
                style.adOpenLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverView = style.image1;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    int imageWidth = widthPixels
                            - style.getResources().getDimensionPixelSize(com.fw.basemodules.R.dimen.margin_46) * 2;
                    // Example: an imageWidth of 840 px gives 840 * 170 / 280 = 510 px.
                    int imageHeight = imageWidth * 170 / 280;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverView.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.image1, new AdFullScreenStyleImageCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.adIcon, null);
                }
                style.title.setText(ad.getAdTitle());
                style.title.requestFocus();
                style.title.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summaryText = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summary.setText(summaryText);
                style.adOpen.setText(ad.getAdCallToAction());
                style.adOpen.setTextColor(style.getResources().getColor(com.fw.basemodules.R.color.white));
                ad.unregisterView();
                List clickableViews = new ArrayList<>();
                style.getContext();
                if (AdFormatUtils.getSourceType(ad) == 1) {
                    AdData adData = AdDataFactory.getAdData(style.getContext(), adPageType, null);
                    if (adData != null) {
                        switch (((AdAssetBundle) adData.bundles.get(0)).clickArea) {
                            case 1:
                                clickableViews.add(style.image1);
                                clickableViews.add(style.adOpenLayout);
                                break;
                            case 2:
                                clickableViews.add(style.adOpenLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdShower.logShow(style.getContext(), ad, placement, adPageType, 1);
                AdShower.setAdListener(style.getContext(), ad, placement, adPageType,
                        new AdFullScreenStyleAdListener(style));
                if (style.delayedTaskEnabled) {
                    style.rootLayout.postDelayed(new AdFullScreenStyleDelayedTask(style, ad, placement, adPageType), 800L);
                }
                adStyle7.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                YoYo.with(Techniques.SlideInUp)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(adStyle7);
                // Only style 7 clears the screen title after showing the ad.
                setTitle("");
            }
        } else if (type == 0) {
            // Entries are rebuilt first because their count sets the header height further down.
            entries = createEntries();
            contentLayout.setVisibility(View.VISIBLE);
            if (totalBoosted > 0) {
                // For notification clean the amount is an item count. Exactly 1 uses the singular
                // title with 1 highlighted, and any other positive count fills the plural title
                // and highlights the number.
                if (pageFrom.equals("PAGE_NOTIFICATION_CLEAN")) {
                    if (totalBoosted == 1) {
                        AppUtils.highlightText(this, sizeText, 1.0f, "1", getString(R.string.bottom_sheet_list_title1), R.color.theme_color_accent);
                    } else {
                        AppUtils.highlightText(this, sizeText, 1.0f, totalBoosted + "", getString(R.string.bottom_sheet_list_title2, String.valueOf(totalBoosted)), R.color.theme_color_accent);
                    }
                    tipText.setText(R.string.cleaned);
                } else {

                    // Other pages split the size into a number and a unit and highlight the
                    // number. For example, if formatSizeParts returned 120 and MB, the text would
                    // read 120 MB with 120 in the accent colour.
                    String[] info = AppUtils.formatSizeParts(totalBoosted);
                    String targetText = info[0] + " " + info[1];

                    AppUtils.highlightText(this, sizeText, 1.0f, info[0], targetText, R.color.theme_color_accent);
                    tipText.setText(R.string.released);
                }
            } else {
                // With no amount, the size line is hidden and the tip, allowed two lines, shows a
                // page-specific completion message. Boost, home and unknown pages share the
                // process clean message.
                sizeText.setVisibility(View.GONE);
                tipText.setMaxLines(2);
                if (pageFrom.equals("PAGE_COOLER")) {
                    tipText.setText(R.string.cooling_completed);
                } else if (pageFrom.equals("PAGE_CLEAN")) {
                    tipText.setText(R.string.junk_files_cleaned);
                } else if (pageFrom.equals("PAGE_NOTIFICATION_CLEAN")) {
                    tipText.setText(R.string.all_cleaned);
                } else {
                    tipText.setText(R.string.process_clean_done_title2);
                }
            }
            // The header fills whatever height the entries leave: screen height minus the action
            // bar, entry rows, margin_8 and status bar, but never less than
            // guide_file_translation_distance. Example: 1920 - 168 - 4 * 216 - 24 - 72 = 792 px;
            // with a 900 px minimum, the header would get 900.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int screenHeight = wm.getDefaultDisplay().getHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            int calculatedHeight = screenHeight - getResources().getDimensionPixelSize(R.dimen.actionbar_height) - entries.size() * getResources().getDimensionPixelSize(R.dimen.boost_finish_entry_item_height) - getResources().getDimensionPixelSize(R.dimen.margin_8) - statusBarHeight;
            int minHeight = getResources().getDimensionPixelSize(R.dimen.guide_file_translation_distance);
            if (calculatedHeight < minHeight) {
                params.height = minHeight;
            } else {
                params.height = calculatedHeight;
            }
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            contentLayout.setLayoutParams(params);

            // The header fades in over 1000 ms, and ContentFadeInListener receives the animation
            // callbacks.
            YoYo.with(Techniques.FadeIn)
                    .duration(1000)
                    .withListener(new ContentFadeInListener(this))
                    .playOn(contentLayout);

        } else if (type == 2) {
            showLockscreenGuide();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the native ad's views, destroys the cached responses for this page key, and
        // then posts a finish event chosen by the source page.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
        if (this.adCache != null) {
            AdCache cache = this.adCache;
            int type = pageType;
            // cache.responses is looked up by page key, and each entry holds a map of responses.
            // Every value in that map is destroyed, not only the response this screen showed.
            if (cache.responses != null && cache.responses.size() > 0) {
                HashMap map = (HashMap) cache.responses.get(type);
                if (map != null && map.size() > 0) {
                    for (AdResponse response : (Collection<AdResponse>) map.values()) {
                        response.destroy();
                    }
                }
            }
        }
        // Cooler runs post CoolerFinishedEvent and boost or home runs post BoostFinishedEvent on
        // the default EventBus. Clean and notification clean runs post nothing.
        if (pageFrom.equalsIgnoreCase("PAGE_COOLER")) {
            CoolerFinishedEvent event = new CoolerFinishedEvent();
            EventBus.getDefault().post(event);
        } else if (pageFrom.equalsIgnoreCase("PAGE_BOOST") || pageFrom.equalsIgnoreCase("PAGE_HOME")) {
            BoostFinishedEvent event = new BoostFinishedEvent();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reuses the default ad card to promote the lock screen feature with local images and strings.
     * It acts only when adStyle1 was bound, which happens only with the default layout; with any
     * other variant, state 2 just hides the intro. The ad flag is hidden because no ad is shown.
     */
    private void showLockscreenGuide() {
        if (adStyle1 != null) {
            adStyle1.setVisibility(View.VISIBLE);
            adFlagImage.setVisibility(View.GONE);

            RelativeLayout root_layout = (RelativeLayout) adStyle1.findViewById(R.id.root_layout);
            ImageView image1 = (ImageView) adStyle1.findViewById(R.id.image1);
            ImageView image2 = (ImageView) adStyle1.findViewById(R.id.image2);
            ImageView ad_icon = (ImageView) adStyle1.findViewById(R.id.ad_icon);
            TextView title = (TextView) adStyle1.findViewById(R.id.title);
            TextView summary = (TextView) adStyle1.findViewById(R.id.summary);
            TextView ad_open = (TextView) adStyle1.findViewById(R.id.ad_open);
            ShimmerFrameLayout ad_open_layout = (ShimmerFrameLayout)
                    adStyle1.findViewById(R.id.ad_open_layout);

            // The open button gets the same shimmer settings as a real ad card, so the promotion
            // looks like the ad it replaces.
            ad_open_layout.useDefaults();
            ad_open_layout.setBaseAlpha(0.8f);
            ad_open_layout.setDropoff(0.1f);
            ad_open_layout.setTilt(45);
            ad_open_layout.startShimmerAnimation();

            image1.setImageResource(R.drawable.ic_finish_page_ad_charge);
            image2.setImageResource(R.drawable.ic_finish_page_ad_charge);
            ad_icon.setImageResource(R.drawable.ic_finish_page_ad_charge_circle);

            title.setText(R.string.smart_lock);
            summary.setText(R.string.finish_ad_page_charge_summary);
            ad_open.setText(R.string.ok);

            root_layout.setBackgroundResource(R.color.theme_color_primary);
            ad_open.setBackgroundResource(R.drawable.guide_start_btn_bg);
            ad_open.setTextColor(ContextCompat.getColor(this, R.color.white));

            // Tapping anywhere on the card goes to LockscreenEnableClickListener. The card then
            // slides in over 600 ms, and a show event is sent to the tracker.
            root_layout.setOnClickListener(new LockscreenEnableClickListener(this));
            YoYo.with(Techniques.SlideInUp)
                    .duration(600)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(adStyle1);
            EventTracker.getInstance(this).sendEvent("lockscreen_guide", "clean_finish", "show");
        }
    }
}
