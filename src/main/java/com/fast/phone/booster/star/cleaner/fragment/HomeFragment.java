/*
 * Drives the home screen: every resume, finish event or tap schedules a scan that fills in memory
 * and storage use and then picks a notice. startScan posts to noticeHandler, which starts
 * StorageScanTask and a CPU temperature read; its listener gets the fragment and the forceShow
 * flag through HomeFragmentRef. The static helpers take the fragment as an argument, so the
 * package's task and listener classes can update its views, as JunkNoticeTask does with
 * showJunkNotice. The one-tap boost runs MemoryBoostTask and ClearCacheTask, which write their
 * results back into the package-visible fields.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.activity.CpuCoolerActivity;
import com.fast.phone.booster.star.cleaner.c.MarkerD;
import com.fast.phone.booster.star.cleaner.event.BoostFinishedEvent;
import com.fast.phone.booster.star.cleaner.event.CoolerFinishedEvent;
import com.fast.phone.booster.star.cleaner.event.RefreshEvent;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.CpuTempReader;
import com.nineoldandroids.animation.ValueAnimator;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Home content: memory and storage in use, the notice line (memory, CPU temperature or junk),
 * one-tap boost on the memory figure, and the boost, clean and cooler entries.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

  /**
   * oneTapBoost casts this to TextView, so the layout must give boost_result a TextView; while it
   * is visible, taps on the memory figure are ignored.
   */
  View boostResultView;
  TextView memoryNoticeText;
  TextView temperatureNoticeText;
  View defaultNoticeView;
  /**
   * Created with the fragment on the main thread, so delayed scans, screen launches and notice
   * resets all run there.
   */
  final Handler noticeHandler = new Handler();
  /**
   * The same runnable is posted each time, two seconds after a junk notice appears.
   */
  final Runnable noticeRefreshRunnable = new RefreshRunnable(this);
  /**
   * Bytes freed by the current one-tap boost: set to 0 before each boost, added to by
   * BoostedMemoryCallback, then overwritten with MemoryBoostTask's return value.
   */
  long totalBoostedMemory;
  /**
   * Cleared at the start of each boost; boostedAppCount is copied from its size only when
   * MemoryBoostTask finishes.
   */
  final List<String> boostedApps = new ArrayList<String>();
  int boostedAppCount;

  private TextView memoryPercentText;
  private TextView storageText;
  private TextView junkNoticeText;
  /**
   * True from startScan until showMemory runs; while it is set, the one-tap boost is blocked.
   */
  private boolean scanning;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_home, container, false);
    boostResultView = root.findViewById(R.id.boost_result);
    memoryNoticeText = (TextView) root.findViewById(R.id.memory_notice);
    temperatureNoticeText = (TextView) root.findViewById(R.id.temperature_notice);
    junkNoticeText = (TextView) root.findViewById(R.id.junk_notice);
    defaultNoticeView = root.findViewById(R.id.default_notice);
    memoryPercentText = (TextView) root.findViewById(R.id.memory_percent);
    storageText = (TextView) root.findViewById(R.id.storage_used);
    // Each of the four entries gets a press-scale touch listener and this fragment as its click
    // listener; a missing id would throw here.
    for (int id : new int[] {R.id.memory_percent, R.id.home_boost, R.id.home_clean, R.id.home_cooler}) {
      View button = root.findViewById(id);
      button.setOnTouchListener(new PressScaleTouchListener(this, button));
      button.setOnClickListener(this);
    }
    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only while started, so the onEventMainThread handlers never run on a stopped
    // fragment; onStop unregisters before calling super.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume rescans at once, without forcing the temperature notice.
    startScan(false, 0L);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  /**
   * Boost, cooler, refresh and MarkerD events all just trigger the same immediate rescan.
   */
  public void onEventMainThread(BoostFinishedEvent event) {
    startScan(false, 0L);
  }

  public void onEventMainThread(CoolerFinishedEvent event) {
    startScan(false, 0L);
  }

  public void onEventMainThread(RefreshEvent event) {
    startScan(false, 0L);
  }

  public void onEventMainThread(MarkerD event) {
    startScan(false, 0L);
  }

  public final boolean isScanning() {
    return scanning;
  }

  /** Reads memory, storage and the CPU temperature again, after the given delay. */
  public final void startScan(final boolean forceShow, long delay) {
    // Set at once, not when the delayed runnable runs, so a tap during the delay is already
    // blocked.
    scanning = true;
    noticeHandler.postDelayed(new Runnable() {
      @Override public void run() {
        // The fragment may be detached by the time the delay ends; then nothing starts, and
        // scanning stays true until a later scan reaches showMemory.
        if (isAdded()) {
          new StorageScanTask(HomeFragment.this).execute();
          // forceShow travels with the fragment in HomeFragmentRef to the temperature listener.
          CpuTempReader.read(getActivity(), new TemperatureReminderListener(new HomeFragmentRef(HomeFragment.this, forceShow)));
        }
      }
    }, delay);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.memory_percent:
        // Ignored while a scan is running or a boost result is still on screen.
        if (!scanning && boostResultView.getVisibility() != View.VISIBLE) {
          oneTapBoost();
        }
        break;
      case R.id.home_boost:
        // Boost and clean open after 350 ms through noticeHandler, while the cooler opens at once.
        noticeHandler.postDelayed(new BoostLaunchRunnable(this), 350L);
        break;
      case R.id.home_clean:
        noticeHandler.postDelayed(new CleanLaunchRunnable(this), 350L);
        break;
      case R.id.home_cooler:
        startActivity(new Intent(getActivity(), CpuCoolerActivity.class));
        break;
    }
  }

  /** Frees memory and caches, shows the result for a moment, then opens the finish page. */
  private void oneTapBoost() {
    // Reset before the tasks start, so this boost's callbacks add to a fresh total and list.
    totalBoostedMemory = 0;
    boostedApps.clear();
    ((TextView) boostResultView).setText(R.string.phone_boost);
    // The memory and cache tasks run in the background side by side, with no order between them.
    new MemoryBoostTask(this).execute();
    new ClearCacheTask(this).execute();
    // The spin takes 1.2 s, and FadeInAnimatorListener reacts to it. The fade-out below starts 2 s
    // after launch, 0.8 s after the spin ends, and lasts 0.6 s.
    ObjectAnimator spin = ObjectAnimator.ofFloat(memoryPercentText, "rotation", 0f, 360f).setDuration(1200L);
    spin.addListener(new FadeInAnimatorListener(this));
    spin.start();
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(boostResultView, "alpha", 1f, 0f).setDuration(600L);
    fadeOut.setStartDelay(2000L);
    fadeOut.addListener(new FadeOutAnimatorListener(this));
    fadeOut.start();
  }

  /** Counts the memory notice up to the used memory, in 10 MB steps. */
  static void countUpMemoryNotice(HomeFragment fragment, int value) {
    ValueAnimator animator = new ValueAnimator();
    // Boxed integers from 0 to the target value; each frame's value reaches MemoryValueListener.
    animator.setObjectValues(new Object[] {0, value});
    animator.setDuration(800L);
    animator.addUpdateListener(new MemoryValueListener(fragment, 1));
    animator.start();
  }

  static void showJunkNotice(HomeFragment fragment, long junkBytes) {
    // Swaps the default notice for the junk line. The formatted size appears twice: once as the
    // part highlighted at 1.6 times size, and once at the start of the full text.
    fragment.defaultNoticeView.setVisibility(View.GONE);
    fragment.junkNoticeText.setVisibility(View.VISIBLE);
    String size = AppUtils.formatSize(junkBytes);
    AppUtils.highlightText(fragment.getActivity(), fragment.junkNoticeText, 1.6f, size, size + " " + fragment.getResources().getString(R.string.cache_junk),
        R.color.progress_score_low);
    // The junk notice stays for 2 s, then noticeRefreshRunnable runs.
    fragment.noticeHandler.postDelayed(fragment.noticeRefreshRunnable, 2000L);
  }

  static void showStorage(HomeFragment fragment, long usedBytes, long totalBytes, boolean animate) {
    // Integer percent: 30 GB used of 64 GB gives 3000/64 = 46%. totalBytes must be non-zero or the
    // division throws.
    fragment.storageText.setText((int) (usedBytes * 100 / totalBytes) + "%  " + AppUtils.formatSize(usedBytes) + "/"
        + AppUtils.formatSize(totalBytes));
  }

  /** Counts the memory percentage up, then the memory notice. */
  static void showMemory(HomeFragment fragment, long usedMem, long totalMem, boolean animate) {
    ValueAnimator animator = new ValueAnimator();
    // Integer percent, for example 3 GB used of 4 GB gives 75; totalMem must be non-zero.
    animator.setObjectValues(new Object[] {0, (int) (usedMem * 100 / totalMem)});
    // Without animation the duration is 0, so the final value shows at once.
    animator.setDuration(animate ? 1000L : 0L);
    animator.addUpdateListener(new ProgressTextUpdater(fragment, fragment.memoryPercentText));
    // MemoryAnimationListener receives usedMem for the memory notice that follows the percentage.
    animator.addListener(new MemoryAnimationListener(fragment, usedMem));
    animator.start();
    // Cleared right after the animation starts, not when it ends, so taps are accepted while the
    // figure is still counting.
    fragment.scanning = false;
  }

  static void fadeInTemperatureNotice(HomeFragment fragment) {
    ObjectAnimator.ofFloat(fragment.temperatureNoticeText, "alpha", 0f, 1f).setDuration(300L).start();
  }

  /** Back to the memory notice after a temperature or junk notice. */
  static void showDefaultNotice(HomeFragment fragment) {
    // Guarded because this can be reached from delayed posts after the fragment is detached, when
    // its views may no longer be shown.
    if (fragment.isAdded()) {
      fragment.temperatureNoticeText.setVisibility(View.GONE);
      fragment.junkNoticeText.setVisibility(View.GONE);
      fragment.defaultNoticeView.setVisibility(View.VISIBLE);
    }
  }

  static void resetBoostResult(HomeFragment fragment) {
    // Restores full opacity after the fade-out, so the next boost result shows again.
    fragment.boostResultView.setAlpha(1f);
  }
}
