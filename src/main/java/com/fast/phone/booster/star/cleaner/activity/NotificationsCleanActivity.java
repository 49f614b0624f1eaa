/*
 * Screen that lists aggregated notifications, lets rows be swiped through an ItemTouchHelper
 * driven by SwipeDismissCallback, and clears them all with an animation before handing off to a
 * result screen. onCreate wires the RecyclerView, adapter and swipe helper, then starts an
 * asynchronous load task. EventBus update events restart that load unless the loading flag is set.
 * Clearing and ad work run through static helpers that separate listener and task classes call
 * back into. Two ad slots, 17 and 19, share the adLoader field, and onDestroy cancels the
 * animators and view animations and releases both slots.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregationItem;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUpdateEvent;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.view.ReverseCircularParticlesView;
import com.fw.basemodules.ad.loader.AdCache;
import com.fw.basemodules.ad.loader.AdCallback;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import de.greenrobot.event.EventBus;
import swipe.dismiss.recycler.helper.SwipeDismissCallback;

public class NotificationsCleanActivity extends BaseActivity {
    /**
     * Only read here, in onEventMainThread, to skip a second load; no method of this class assigns
     * it.
     */
    boolean loading;
    /**
     * Guards startSlideOutAnimation against re-entry: set true when a slide starts and cleared
     * only by resetSliding.
     */
    boolean sliding;
    private Toolbar toolbar;
    RecyclerView notificationsList;
    View cleanButton;
    View listLayout;
    View progressLayout;
    View emptyLayout;
    View animationLayout;
    ReverseCircularParticlesView particlesView;
    /**
     * Handed to the result screen by showResultAndFinish; no method of this class assigns it.
     */
    int notificationCount;
    ImageView rotateImage;
    /**
     * Pixel size of the particle area from a dimension resource; startParticlesAnimation derives
     * the centre, radius and spawn ranges from it.
     */
    int particlesHeight;
    ItemTouchHelper touchHelper;
    AdCache adLoader;
    NativeAd nativeAd;
    com.fw.basemodules.model.ad.AdInfo adInfo;
    SwipeDismissCallback swipeCallback;
    boolean isCleaning;
    NotificationsLayoutManager layoutManager;
    NotificationsAdapter adapter;
    ObjectAnimator alphaAnimator;
    private ObjectAnimator fadeOutAnimator;
    ObjectAnimator rotateAnimator;
    ValueAnimator particleAnimator;
    /**
     * Slide-out animations of the visible rows, kept so onDestroy can cancel them and detach their
     * listeners.
     */
    List animations;
    String name;
    boolean firstTimeUse = false;

    /**
     * Spins rotateImage endlessly, 600 ms per turn after a 350 ms start delay. It also posts
     * NotificationsCleanFinishRunnable 500 ms from now on a new Handler bound to the calling
     * thread's Looper. That timer starts at once, so it fires 150 ms into the first turn (500 -
     * 350).
     */
    static void startRotateAnimation(NotificationsCleanActivity activity) {
        activity.rotateAnimator = ObjectAnimator.ofFloat(activity.rotateImage, "rotation", 0.0f, 360.0f);
        activity.rotateAnimator.setStartDelay(350);
        activity.rotateAnimator.setDuration(600);
        // Only cancel() stops this animator.
        activity.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        activity.rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        activity.rotateAnimator.addListener(new NotificationsCleanAnimationListener(activity));
        activity.rotateAnimator.start();
        new Handler().postDelayed(new NotificationsCleanFinishRunnable(activity), 500);
    }

    /**
     * Registers adListener for slot 17 before calling load(17), so the load's result has a
     * listener to reach; onDestroy removes this callback and releases the slot.
     */
    static void loadNativeAd(NotificationsCleanActivity activity) {
        activity.adLoader = AdCache.getInstance(activity);
        activity.adLoader.addCallback(17, activity.adListener);
        activity.adLoader.load(17);
    }

    /**
     * Slides the visible rows off to the right in a cascade. Each row's 200 ms animation starts
     * 200 ms after the previous one, and a listener on the last animation carries the clean
     * forward. With positions 3 to 6 visible, the offsets are 0, 200, 400 and 600 ms, so the whole
     * slide lasts 800 ms.
     */
    static void startSlideOutAnimation(NotificationsCleanActivity activity) {
        if (!activity.sliding) {
            activity.sliding = true;
            activity.animations = new ArrayList<>();
            // The cast requires the NotificationsLayoutManager set in onCreate to be a
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) activity.notificationsList.getLayoutManager();
            // With an empty list both positions are NO_POSITION (-1). The loop then runs once for
            // child 0, finds no view, and the branch below clears the adapter directly.
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                // child views are indexed relative to the first visible item
                View view = activity.notificationsList.getChildAt(i - firstPosition);
                if (view != null) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
                    animation.setDuration(200);
                    animation.setStartOffset((i - firstPosition) * 200);
                    activity.animations.add(animation);
                    view.startAnimation(animation);
                }
            }
            NotificationsCleanListAnimationListener slideOutListener = new NotificationsCleanListAnimationListener(activity);
            int size = activity.animations.size();
            if (size > 0) {
                // the last item's animation finishes the whole slide-out
                ((Animation) activity.animations.get(size - 1)).setAnimationListener(slideOutListener);
            } else {
                // With no row animations, no listener would ever fire, so the adapter is cleared
                // and the layout faded out here instead.
                activity.adapter.clearItems();
                activity.adapter.notifyDataSetChanged();
                activity.fadeOutAnimationLayout();
            }
        }
    }

    /**
     * Restarts the particle effect. It cancels any earlier animator, centres the particle view's
     * circle in a square of side particlesHeight and refills its particle set. It then starts a 6
     * ms ValueAnimator that repeats forever as a tick for ParticlesAnimationListener.
     */
    static void startParticlesAnimation(NotificationsCleanActivity activity) {
        if (activity.particleAnimator != null) {
            activity.particleAnimator.cancel();
            activity.particleAnimator = null;
        }
        // For a particlesHeight of 120 px the centre is (60, 60), the radius is 60, and the two
        // spawn ranges below become 30.
        int centerX = activity.particlesHeight / 2;
        int centerY = activity.particlesHeight / 2;
        int radius = activity.particlesHeight / 2;
        activity.particlesView.centerX = centerX;
        activity.particlesView.centerY = centerY;
        activity.particlesView.radius = radius;
        activity.particlesView.setColor(activity.getResources().getColor(R.color.particle_color));
        activity.particlesView.setParticlesCount(10);
        activity.particlesView.setMinStep(16);
        activity.particlesView.setStartAlpha(200);
        activity.particlesView.setOutStartRange(activity.particlesHeight / 4);
        activity.particlesView.setInOutStartRange(activity.particlesHeight / 4);
        activity.particlesView.setAlphaStep(0);
        activity.particlesView.setAngleStep(0.0);
        activity.particlesView.setParticleRadiusSingle(2);
        ReverseCircularParticlesView particles = activity.particlesView;
        // The set is refilled until it holds particleCount entries; a created particle equal to
        // one already in the HashSet is not added, and the loop simply creates another.
        particles.particles = new HashSet<>(particles.particleCount);
        while (particles.particles.size() < particles.particleCount) {
            particles.particles.add(particles.createParticle());
        }
        activity.particleAnimator = ValueAnimator.ofInt(0, 1);
        activity.particleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        activity.particleAnimator.setDuration(6);
        activity.particleAnimator.setInterpolator(new LinearInterpolator());
        activity.particleAnimator.addListener(new ParticlesAnimationListener(activity));
        activity.particleAnimator.start();
    }

    /**
     * Opens the shared finish screen with the notification count and the "PAGE_NOTIFICATION_CLEAN"
     * tag, then finishes this screen so it leaves the back stack.
     */
    static void showResultAndFinish(NotificationsCleanActivity activity) {
        AppUtils.startBoostFinishActivity(activity, activity.notificationCount, "PAGE_NOTIFICATION_CLEAN", true);
        activity.finish();
    }

    /**
     * Runs on the load task's thread when the list is long enough for an ad row: asks for the
     * list ad (slot 19) ahead of loadListAd.
     */
    static void requestListAd(NotificationsCleanActivity activity) {
        AppUtils.requestAd(activity, 19);
    }

    /**
     * Same pattern as loadNativeAd, but for slot 19 with adCallback. Both methods store
     * AdCache.getInstance in adLoader, and onDestroy releases both slots through whichever value
     * was stored last.
     */
    static void loadListAd(NotificationsCleanActivity activity) {
        activity.adLoader = AdCache.getInstance(activity);
        activity.adLoader.addCallback(19, activity.adCallback);
        activity.adLoader.load(19);
    }

    /**
     * Clears the sliding guard so a later slide-out can start again; the returned false is a
     * constant.
     */
    static boolean resetSliding(NotificationsCleanActivity activity) {
        activity.sliding = false;
        return false;
    }

    /**
     * Adds a key-only NotificationAggregationItem marked "SSSS_AD_ITEM_KEY" at index 0 of the
     * adapter's list.
     */
    static void insertAdItem(NotificationsCleanActivity activity) {
        NotificationsAdapter notificationsAdapter = activity.adapter;
        // put the ad item on top unless it is already there
        if (notificationsAdapter.items.size() > 0
                && (((NotificationAggregationItem) notificationsAdapter.items.get(0)).key == null
                || !((NotificationAggregationItem) notificationsAdapter.items.get(0)).key.equals("SSSS_AD_ITEM_KEY"))) {
            NotificationAggregationItem item = new NotificationAggregationItem();
            item.key = "SSSS_AD_ITEM_KEY";
            notificationsAdapter.items.add(0, item);
        }
        // The adapter is notified even when nothing was inserted.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call at the end of onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_notifications_clean);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.notification_cleaner));

        // The intent extra forces first-use mode. Otherwise the stored flag decides, and it is
        // true when never saved. Whenever first use applies the stored flag is written false, so a
        // later launch without the extra sees false.
        firstTimeUse = getIntent().getBooleanExtra("first_time_use_notification_clean", false);
        if (!firstTimeUse) {
            firstTimeUse = getSharedPreferences("CleanAndroid", MODE_PRIVATE)
                    .getBoolean("first_time_use_notification_clean", true);
        }
        if (firstTimeUse) {
            getSharedPreferences("CleanAndroid", MODE_PRIVATE)
                    .edit().putBoolean("first_time_use_notification_clean", false).apply();
        }

        notificationsList = (RecyclerView) findViewById(R.id.notifications_list);
        layoutManager = new NotificationsLayoutManager(this, this);
        notificationsList.setLayoutManager(layoutManager);
        adapter = new NotificationsAdapter(this);
        notificationsList.setAdapter(adapter);
        cleanButton = findViewById(R.id.clean_btn);
        listLayout = findViewById(R.id.list_layout);
        progressLayout = findViewById(R.id.progress_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        animationLayout = findViewById(R.id.animation_layout);
        particlesView = (ReverseCircularParticlesView) findViewById(R.id.particles_view);
        rotateImage = (ImageView) findViewById(R.id.rotate_img);
        particlesHeight = getResources().getDimensionPixelSize(R.dimen.notification_clean_particles_height);

        // The callback operates on the adapter; attaching the helper to the list makes its rows
        // respond to swipes.
        swipeCallback = new SwipeDismissCallback(adapter);
        touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(notificationsList);
        cleanButton.setOnClickListener(new NotificationsCleanClickListener(this));
        // Loading starts only after every view field above is assigned.
        loadNotifications();
    }

	/**
	 * Each call starts a new NotificationsLoadTask; onCreate and the update event handler both
	 * call it.
	 */
	private void loadNotifications() {
		new NotificationsLoadTask(this).execute(new Void[0]);
	}

    /**
     * Fades animationLayout from opaque to transparent over 400 ms, with
     * NotificationsAnimatorListener receiving its callbacks. The animator is kept in
     * fadeOutAnimator so onDestroy can cancel it.
     */
    final void fadeOutAnimationLayout() {
        fadeOutAnimator = ObjectAnimator.ofFloat(animationLayout, "alpha", 1.0f, 0.0f);
        fadeOutAnimator.setDuration(400);
        fadeOutAnimator.addListener(new NotificationsAnimatorListener(this));
        fadeOutAnimator.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_cleaner_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the settings item opens the blacklist screen; every item,
        // handled or not, is still passed to the superclass, whose result is returned.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.notification_clean_setting) {
            Intent intent = new Intent(this, NotificationCleanerBlackListActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both callbacks are created with the instance, before onCreate, so the ad loading methods
     * find them non-null. onDestroy removes these same objects from their slots.
     */
    AdCallback adListener = new NotificationsAdListener(this);
    AdCallback adCallback = new NotificationsAdLoadListener(this);

    /**
     * EventBus delivers NotificationUpdateEvent here on the main thread because of the
     * onEventMainThread name; a reload starts only when loading is false.
     */
    public void onEventMainThread(NotificationUpdateEvent event) {
        if (!loading) {
            loadNotifications();
        }
    }

    @Override
    protected void onDestroy() {
        // Each animator that may still be running is cancelled before super.onDestroy, together
        // with the view animations below.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator.addListener(null);
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator.addListener(null);
        }
        animationLayout.clearAnimation();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator.addListener(null);
        }
        rotateImage.clearAnimation();
        if (particleAnimator != null) {
            particleAnimator.cancel();
            particleAnimator.addListener(null);
        }
        particlesView.clearAnimation();
        if (animations != null) {
            for (Animation animation : (List<Animation>) animations) {
                animation.cancel();
                animation.setAnimationListener(null);
            }
        }
        if (notificationsList != null && adapter != null) {
            // The loop runs up to the adapter's item count, but getChildAt only covers attached
            // children, so indexes past the last child return null and are skipped.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View view = notificationsList.getChildAt(i);
                if (view != null) {
                    view.clearAnimation();
                }
            }
        }
        // adLoader stays null if neither ad method ran; otherwise slots 17 and 19 are both
        // released, whichever of them was loaded.
        if (adLoader != null) {
            adLoader.removeCallback(17, adListener);
            adLoader.release(17);
            adLoader.removeCallback(19, adCallback);
            adLoader.release(19);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
