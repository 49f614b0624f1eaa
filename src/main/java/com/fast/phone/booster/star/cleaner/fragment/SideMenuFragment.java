/*
 * Side navigation menu. It inflates the menu layout, registers itself as the click listener for
 * every row and dispatches taps by view id. Screen rows open their activity after a 380 ms delay
 * through StartActivityRunnable, while rate-us and feedback act at once. A SharedPreferences flag
 * in the CleanAndroid file records whether the notification cleaner was ever opened, and it picks
 * a red or a normal icon for that row.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fast.phone.booster.star.cleaner.activity.AppsManagerActivity;
import com.fast.phone.booster.star.cleaner.activity.DeviceInfoActivity;
import com.fast.phone.booster.star.cleaner.activity.LargeFilesActivity;
import com.fast.phone.booster.star.cleaner.activity.MainActivity;
import com.fast.phone.booster.star.cleaner.activity.NotificationCleanerGuideActivity;
import com.fast.phone.booster.star.cleaner.activity.NotificationsCleanActivity;
import com.fast.phone.booster.star.cleaner.activity.SettingsActivity;
import com.fast.phone.booster.star.cleaner.e.ThemeHelper;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.DialogHelper;
import com.fw.basemodules.util.StatsReporter;
import com.phone.star.clean.R;

/**
 * Side navigation menu. Each tap first closes MainActivity's drawer and then handles the chosen item.
 */
public class SideMenuFragment extends Fragment implements View.OnClickListener {

  /**
   * Menu rows are found in onCreateView and stay null until it runs; onActivityCreated depends on
   * them being set.
   */
  private LinearLayout appsManagerItem;
  private LinearLayout deviceInfoItem;
  private LinearLayout largeFilesItem;
  private LinearLayout notificationCleanerItem;
  /**
   * Icon of the notification cleaner row; it is swapped between a red and a normal drawable to
   * mark first use.
   */
  private ImageView notificationIcon;
  private LinearLayout settingItem;

  /**
   * Static and non-final, so one value is shared by every instance. Each screen launch waits this
   * many milliseconds after the drawer close call.
   */
  private static int menuDelayMs = 380;

  private LinearLayout rateUsItem;

  private LinearLayout feedbackItem;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflating with attachToRoot false means the container only supplies layout params; the
    // fragment manager adds the returned view itself.
    View rootView =
        inflater.inflate(R.layout.side_navigation_menu, container, false);

    appsManagerItem =
        (LinearLayout) rootView.findViewById(R.id.slide_menu_item_apps_manager);
    deviceInfoItem =
        (LinearLayout) rootView.findViewById(R.id.slide_menu_item_device_info);
    largeFilesItem =
        (LinearLayout) rootView.findViewById(R.id.slide_menu_item_large_file);
    notificationCleanerItem =
        (LinearLayout) rootView.findViewById(R.id.slide_menu_item_ntf_cleaner);
    notificationIcon =
        (ImageView) rootView.findViewById(R.id.notification_icon);
    settingItem = (LinearLayout) rootView.findViewById(R.id.slide_menu_item_setting);
    rateUsItem = (LinearLayout) rootView.findViewById(R.id.slide_menu_item_rateus);
    feedbackItem = (LinearLayout) rootView.findViewById(R.id.slide_menu_item_feedback);
    return rootView;
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ThemeHelper.attach(this);
  }

  /**
   * Listeners are attached here because the row fields must already exist, and onCreateView runs
   * before this callback in the fragment lifecycle.
   */
  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    appsManagerItem.setOnClickListener(this);
    deviceInfoItem.setOnClickListener(this);
    largeFilesItem.setOnClickListener(this);
    notificationCleanerItem.setOnClickListener(this);
    settingItem.setOnClickListener(this);
    rateUsItem.setOnClickListener(this);
    feedbackItem.setOnClickListener(this);
    // Hide notification cleaner item below API 18
    if (Build.VERSION.SDK_INT >= 18) {
      // The flag defaults to true, so when no value is stored yet, the red icon shows until the
      // row is first tapped.
      boolean neverUsedNotificationCleaner =
          getContext().getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
              .getBoolean("never_used_notification_clean", true);
      if (neverUsedNotificationCleaner) {
        notificationIcon.setImageResource(R.drawable.ic_slide_menu_notification_cleaner_red);
      } else {
        notificationIcon.setImageResource(R.drawable.ic_slide_menu_notification_cleaner);
      }
    } else {
      notificationCleanerItem.setVisibility(View.GONE);
    }
  }

  /**
   * The host is cast to MainActivity before anything else; any other host throws
   * ClassCastException, and a tapped view with an unmatched id only closes the drawer.
   */
  @Override public void onClick(View v) {
    ((MainActivity) getActivity()).closeDrawer();
    switch (v.getId()) {
      case R.id.slide_menu_item_apps_manager:
        startActivityDelayed(AppsManagerActivity.class);
        break;
      case R.id.slide_menu_item_device_info:
        startActivityDelayed(DeviceInfoActivity.class);
        break;
      case R.id.slide_menu_item_large_file:
        startActivityDelayed(LargeFilesActivity.class);
        break;
      case R.id.slide_menu_item_ntf_cleaner:
        // The flag is stored as false before the launch, so the red icon is gone now and on every
        // later onActivityCreated; apply() writes it asynchronously.
        getContext().getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("never_used_notification_clean", false)
            .apply();
        notificationIcon.setImageResource(R.drawable.ic_slide_menu_notification_cleaner);
        // The cleaner screen opens only when both checks pass. For example, a listener that is
        // enabled with quiet mode off still leads to the guide screen.
        if (NotificationUtils.isNotificationListenerEnabled(getActivity()) && (NotificationUtils.isQuietModeEnabled(getActivity()))) {
          startActivityDelayed(NotificationsCleanActivity.class);
        } else {
          startActivityDelayed(NotificationCleanerGuideActivity.class);
        }
        break;
      case R.id.slide_menu_item_setting:
        startActivityDelayed(SettingsActivity.class);
        break;
      case R.id.slide_menu_item_rateus:
        // The rating dialog is shown at once, without the delay used for screen launches.
        DialogHelper.newInstance(getActivity()).showRatingDialog(false, 0L);
        break;
      case R.id.slide_menu_item_feedback:
        // The subject is the formatted feedback subject followed by brand, a space, model, an
        // underscore, the OS release, an underscore and the client info, all inside parentheses.
        AppUtils.sendFeedbackEmail(getActivity(), getResources()
            .getString(R.string.feedback_email_subject, StatsReporter
                .getAppLabel(getActivity()))
            + "(" + Build.BRAND
            + " " + Build.MODEL + "_"
            + Build.VERSION.RELEASE + "_" + StatsReporter
            .getClientInfo(getActivity()) + ")");
        break;
    }
  }

  /**
   * A new Handler is created on the calling thread for each tap. The posted runnable is not kept
   * anywhere, so it cannot be removed and fires after menuDelayMs whatever happens to the menu
   * meanwhile.
   */
  private void startActivityDelayed(Class target) {
    new Handler().postDelayed(new StartActivityRunnable(this,
        target), menuDelayMs);
  }
}
