/*
 * Shows a native ad overlay at launch when the intent carries the splash_ad flag that
 * preloadSplashAd sets; preloadSplashAd also starts loading the ad into AdCache. showSplashAd
 * takes the cached response, sizes the views, binds the ad's text and images, registers the click
 * views and schedules autoHideTask after 4 seconds. A skip click, the timer or dismissEgg each
 * lead to startEggAnimation, which shrinks and shifts the icon; FadeOutListener then fades the
 * root container out and calls dismissListener. bindEggMenu attaches the egg view to the options
 * menu, and release stops the timer and the animation and destroys the response.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.cache.AdCache;
import com.fw.basemodules.ad.cache.AdResponse;
import com.fw.basemodules.ad.display.AdShower;
import com.fw.basemodules.ad.model.AdAssetBundle;
import com.fw.basemodules.ad.model.AdAssetItem;
import com.fw.basemodules.ad.model.AdData;
import com.fw.basemodules.ad.model.AdDataFactory;
import com.fw.basemodules.ad.strategy.AdStrategyManager;
import com.fw.basemodules.config.remote.ConfigLoader;
import com.fw.basemodules.config.remote.placement.SplashPlacement;
import com.fw.basemodules.settings.ConfigBundle;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

import java.util.ArrayList;

public final class SplashAdController {
    /**
     * Set in showSplashAd; markShown is called on it when the ad is bound.
     */
    private SplashPlacement launchAdConfig;
    public View rootContainer;
    public ImageView bgImage;
    public ImageView adImage;
    public ImageView iconImage;
    public TextView titleView;
    public TextView summaryView;
    public TextView actionView;
    public TextView skipView;
    /**
     * Inflated in showSplashAd; used as the egg menu item's action view and as an extra click
     * view, and IconImageCallback fills its icon.
     */
    View eggView;
    /**
     * Written by LayoutPositionListener after layout and used as the upward shift in
     * startEggAnimation; it stays 0 until that layout pass runs.
     */
    int iconOffsetY;
    public DismissListener dismissListener;
    private AdResponse adResponse;
    private AdCache adCache;
    private NativeAd nativeAd;
    /**
     * Null until bindEggMenu runs, so showSplashAd attaches the egg view only when the menu was
     * bound first.
     */
    private MenuItem eggMenuItem;
    private int screenWidth;
    private int screenHeight;
    private int adWidth;
    private int adHeight;
    /**
     * Horizontal shift of the icon in the egg animation, computed in showSplashAd.
     */
    private int iconTranslateX;
    /**
     * Target scale of the icon: the small icon size divided by the full icon size.
     */
    private float iconScale;
    /**
     * True once a non-null NativeAd is taken from the cache; gates content binding and the egg
     * menu.
     */
    private boolean adReady;
    /**
     * Created lazily and reused, so later triggers find the same set and the started check can
     * block a restart.
     */
    private AnimatorSet eggAnimator;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the controller.
     */
    private Handler handler = new Handler();
    /**
     * True from binding until the egg animation ends or release runs; dismissEgg uses it to decide
     * whether to act.
     */
    boolean adShowing = false;
    private Runnable autoHideTask = new AutoHideRunnable(this);
    Activity activity;

    // Warms the image cache with the ad's icon and cover image.
    static void prefetchAdImages(Context context, NativeAd ad) {
        // A null ad, or a missing icon or cover image, skips that load.
        if (ad != null) {
            if (ad.getAdIcon() != null) {
                AppIconPicasso.with(context).load(ad.getAdIcon().getUrl()).into(AppIconPicasso.keep(new EmptyBitmapCallback()));
            }
            if (ad.getAdCoverImage() != null) {
                AppIconPicasso.with(context).load(ad.getAdCoverImage().getUrl()).into(AppIconPicasso.keep(new EmptyBitmapCallback()));
            }
        }
    }

    public SplashAdController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when the intent flag is set, the strategy allows a show and the cache
     * holds a response with a non-null NativeAd; otherwise it returns false and lays nothing out.
     */
    public final boolean showSplashAd(Intent intent) {
        if (!intent.getBooleanExtra("splash_ad", false)) {
            return false;
        }
        AdStrategyManager strategyManager = AdStrategyManager.getInstance(this.activity);
        this.launchAdConfig = (SplashPlacement) strategyManager.getStrategy(SplashPlacement.class);
        if (!strategyManager.canShow(this.launchAdConfig, null)) {
            return false;
        }
        this.adCache = AdCache.getInstance(this.activity);
        // 10000 matches the value that preloadSplashAd passes to AdDataFactory.create and that
        // AdShower receives below.
        this.adResponse = this.adCache.getResponse(10000);
        boolean loaded;
        if (this.adResponse == null) {
            // If the views have not been looked up yet, this only hides the egg menu item.
            hideAdContainer();
            loaded = false;
        } else {
            this.nativeAd = (NativeAd) this.adResponse.getAd();
            if (this.nativeAd == null) {
                hideAdContainer();
                loaded = false;
            } else {
                this.adReady = true;
                loaded = true;
            }
        }
        if (loaded) {
            Resources resources = this.activity.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            this.screenWidth = displayMetrics.widthPixels;
            this.screenHeight = displayMetrics.heightPixels;
            // Ad width is the screen width minus margin_26 on each side. For example, a 1080 px
            // screen with a 78 px margin gives 924, and the next line gives 924 * 500 / 1024 = 451
            // after integer division.
            this.adWidth = this.screenWidth - (resources.getDimensionPixelSize(R.dimen.margin_26) * 2);
            // Cover images are laid out at a 1024x500 aspect ratio.
            this.adHeight = (this.adWidth * 500) / 1024;
            Context context = this.activity;
            TypedValue typedValue = new TypedValue();
            int actionBarHeight;
            // If the theme lacks actionBarSize the height is 0, which makes the half-difference
            // terms below negative, for example (0 - 72) / 2 = -36.
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,
                        context.getResources().getDisplayMetrics());
            } else {
                actionBarHeight = 0;
            }
            int smallIconSize = resources.getDimensionPixelSize(R.dimen.margin_24);
            int iconSize = resources.getDimensionPixelSize(R.dimen.margin_72);
            resources.getDimensionPixelSize(R.dimen.margin_64);
            resources.getDimensionPixelSize(R.dimen.margin_48);
            resources.getDimensionPixelSize(R.dimen.margin_36);
            resources.getDimensionPixelSize(R.dimen.margin_28);
            resources.getDimensionPixelSize(R.dimen.margin_16);
            int edgeMargin = resources.getDimensionPixelSize(R.dimen.margin_12);
            // For example, a small icon of 72 px and a full icon of 216 px give a scale of 0.333.
            this.iconScale = ((float) smallIconSize) / ((float) iconSize);
            // Half the screen width, minus half the gap between the action bar height and the
            // small icon, minus the edge margin. For example, 540 - (168 - 72) / 2 - 36 = 456.
            this.iconTranslateX = ((this.screenWidth / 2) - ((actionBarHeight - smallIconSize) / 2)) - edgeMargin;
            this.rootContainer = this.activity.findViewById(R.id.launch_ad_root_container);
            this.rootContainer.setVisibility(View.VISIBLE);
            this.bgImage = (ImageView) this.activity.findViewById(R.id.launch_ad_img_bg);
            this.adImage = (ImageView) this.activity.findViewById(R.id.launch_ad_img);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.adImage.getLayoutParams();
            layoutParams.width = this.adWidth;
            layoutParams.height = this.adHeight;
            this.adImage.setLayoutParams(layoutParams);
            this.iconImage = (ImageView) this.activity.findViewById(R.id.launch_ad_icon);
            this.titleView = (TextView) this.activity.findViewById(R.id.launch_ad_title);
            this.summaryView = (TextView) this.activity.findViewById(R.id.launch_ad_summary);
            this.actionView = (TextView) this.activity.findViewById(R.id.launch_ad_action);
            this.skipView = (TextView) this.activity.findViewById(R.id.launch_ad_skip);
            this.skipView.setOnClickListener(new SkipClickListener(this));
            this.eggView = View.inflate(this.activity, R.layout.egg_custom_layout_clean_finish, null);
            // getY is only meaningful after layout, so iconOffsetY is computed from a layout
            // listener rather than here.
            this.titleView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutPositionListener(this, smallIconSize, actionBarHeight));
            if (this.adReady) {
                String sourceId = "";
                // The show is recorded with the placement before the images load, so it counts
                // even if those loads fail.
                this.launchAdConfig.markShown();
                AdAssetBundle assetBundle = this.adResponse.getAssetBundle();
                // sourceId comes from the first asset item and stays empty when the bundle, its
                // item list or the list's contents are missing.
                if (!(assetBundle == null || assetBundle.items == null || assetBundle.items.size() <= 0)) {
                    sourceId = ((AdAssetItem) assetBundle.items.get(0)).sourceId;
                }
                this.rootContainer.setVisibility(View.VISIBLE);
                this.adShowing = true;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.adImage.getLayoutParams();
                layoutParams2.width = this.adWidth;
                layoutParams2.height = this.adHeight;
                this.adImage.setLayoutParams(layoutParams2);
                if (this.nativeAd.getAdCoverImage() != null) {
                    // Both images load asynchronously: the cover fills adImage and bgImage, and
                    // the icon fills iconImage and the egg icon. An ad without one of them leaves
                    // those views as they are.
                    AppIconPicasso.with(this.activity).load(this.nativeAd.getAdCoverImage().getUrl()).into(AppIconPicasso.keep(new CoverImageCallback(this)));
                }
                if (this.nativeAd.getAdIcon() != null) {
                    AppIconPicasso.with(this.activity).load(this.nativeAd.getAdIcon().getUrl()).into(AppIconPicasso.keep(new IconImageCallback(this)));
                }
                this.titleView.setText(this.nativeAd.getAdTitle());
                this.summaryView.setText(this.nativeAd.getAdBody());
                this.actionView.setText(this.nativeAd.getAdCallToAction());
                ArrayList clickViews = new ArrayList();
                clickViews.add(this.rootContainer);
                if (this.eggView != null) {
                    clickViews.add(this.eggView);
                }
                // Clicks on the root container and the egg view are handled by the NativeAd
                // through this registration.
                this.nativeAd.registerViewForInteraction(this.rootContainer, clickViews);
                AdShower.logShow(this.activity, this.nativeAd, sourceId, 10000, 1);
                AdShower.setAdListener(this.activity, this.nativeAd, sourceId, 10000, new AdEmptyListener(this));
                // Handles the case where bindEggMenu ran before the ad was ready; in the other
                // order, bindEggMenu attaches the view itself.
                if (this.eggMenuItem != null) {
                    this.eggMenuItem.setActionView(this.eggView);
                    this.eggMenuItem.setEnabled(true);
                    this.eggMenuItem.setVisible(true);
                }
                // After 4000 ms autoHideTask starts the egg animation; startEggAnimation and
                // release both remove it.
                this.handler.postDelayed(this.autoHideTask, 4000L);
            }
        }
        return loaded;
    }

    /**
     * Finds action_egg and shows it with the egg view only if an ad is ready and the item has no
     * action view yet; otherwise it hides and disables the item.
     */
    public final void bindEggMenu(Menu menu) {
        this.eggMenuItem = menu.findItem(R.id.action_egg);
        if (!this.adReady || this.eggMenuItem.getActionView() != null) {
            hideEggMenu();
            return;
        }
        this.eggMenuItem.setActionView(this.eggView);
        this.eggMenuItem.setVisible(true);
    }

    /**
     * Returns true and starts the dismissal while the ad is showing; returns false otherwise, so
     * the caller can fall back to its own handling.
     */
    public final boolean dismissEgg() {
        if (!this.adShowing) {
            return false;
        }
        startEggAnimation();
        return true;
    }

    /**
     * Undoes what showSplashAd started. Each step checks for null or state, so it also works after
     * showSplashAd returned false.
     */
    public final void release() {
        this.adShowing = false;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.autoHideTask);
        }
        if (this.eggAnimator != null && this.eggAnimator.isRunning()) {
            this.eggAnimator.cancel();
        }
        this.dismissListener = null;
        if (this.adResponse != null) {
            this.adResponse.destroy();
        }
    }

    /**
     * Tolerates a null container and a null menu item.
     */
    private void hideAdContainer() {
        if (this.rootContainer != null) {
            this.rootContainer.setVisibility(View.GONE);
        }
        hideEggMenu();
    }

    private void hideEggMenu() {
        if (this.eggMenuItem != null) {
            this.eggMenuItem.setVisible(false);
            this.eggMenuItem.setEnabled(false);
        }
    }

    /**
     * Reached from the skip click, the auto-hide timer and dismissEgg. Removing the pending task
     * first keeps the timer from firing again after a skip.
     */
    final void startEggAnimation() {
        this.handler.removeCallbacks(this.autoHideTask);
        // INVISIBLE keeps the layout space, so the icon position measured earlier stays valid.
        this.adImage.setVisibility(View.INVISIBLE);
        this.actionView.setVisibility(View.INVISIBLE);
        this.titleView.setVisibility(View.INVISIBLE);
        this.summaryView.setVisibility(View.INVISIBLE);
        this.skipView.setVisibility(View.INVISIBLE);
        if (this.eggAnimator == null) {
            this.eggAnimator = new AnimatorSet();
        }
        // The started and running checks stop a second trigger from restarting the set
        // mid-animation.
        if (!this.eggAnimator.isStarted() && !this.eggAnimator.isRunning()) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.iconImage, "scaleX", new float[]{1.0f, this.iconScale});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.iconImage, "scaleY", new float[]{1.0f, this.iconScale});
            // With the example values, the icon moves up 424 px and right 456 px while scaling to
            // 0.333 and fading to half alpha over 600 ms.
            ObjectAnimator moveY = ObjectAnimator.ofFloat(this.iconImage, "translationY", new float[]{0.0f, (float) (-this.iconOffsetY)});
            ObjectAnimator moveX = ObjectAnimator.ofFloat(this.iconImage, "translationX", new float[]{0.0f, (float) this.iconTranslateX});
            ObjectAnimator fade = ObjectAnimator.ofFloat(this.iconImage, "alpha", new float[]{1.0f, 0.5f});
            this.eggAnimator.playTogether(scaleX, scaleY, moveY, moveX, fade);
            this.eggAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.eggAnimator.setDuration(600);
            this.eggAnimator.addListener(new FadeOutListener(this));
            this.eggAnimator.start();
        }
    }

    /**
     * Sets the splash_ad flag on the intent when the strategy allows a show, then starts loading
     * the ad. The flag is set even when no ad data is built, in which case showSplashAd finds no
     * response and returns false.
     */
    public static void preloadSplashAd(Context context, Intent intent) {
        AdStrategyManager strategyManager = AdStrategyManager.getInstance(context);
        if (strategyManager.canShow((SplashPlacement) strategyManager.getStrategy(SplashPlacement.class), null)) {
            intent.putExtra("splash_ad", true);
            ConfigLoader configLoader = new ConfigLoader(context);
            ConfigBundle configBundle = configLoader.load();
            // adData is null when the config bundle or its ad section is missing, which skips the
            // load.
            AdData adData = (configBundle == null || configBundle.adSection == null) ? null : AdDataFactory.create(configBundle.adSection, 10000);
            if (adData != null) {
                AdCache cache = AdCache.getInstance(context);
                // The callback is added before load starts, so a result reported during load is
                // not missed.
                cache.addCallback(adData.placementId, new AdLoadCallback(cache, adData, context));
                cache.load(adData);
            }
        }
    }
}
