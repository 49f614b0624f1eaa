/*
 * Updates the apps-manager screen in response to messages, keyed only by msg.what and carrying no
 * data of their own. What 2 rebuilds the action UI for the current selection, 3 opens the backup
 * sheet and fetches an ad, 4 refreshes backup progress, and 5 shows the final result; 1 and any
 * other value do nothing. Progress and result values such as currentAppNumber, totalCount,
 * doneSize, totalSize and completedCount are read from activity fields when each message is
 * handled. The activity is held only weakly, and a message is dropped once that activity is gone.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerHelper;
import com.fast.phone.booster.star.cleaner.bean.AppBean;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.view.ActionDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fw.basemodules.ad.cache.AdCache;
import com.phone.star.clean.R;

import java.lang.ref.WeakReference;
import java.util.List;

final class AppsManagerHandler
  extends Handler
{
  /**
   * A weak reference keeps pending messages from holding a finished activity in memory.
   */
  private final WeakReference activityRef;
  
  AppsManagerHandler(AppsManagerActivity activity)
  {
    activityRef = new WeakReference(activity);
  }
  
  public final void handleMessage(Message msg)
  {
    // Returns null once the activity has been collected, and the message is then ignored.
    AppsManagerActivity activity = (AppsManagerActivity)activityRef.get();
    if (activity != null) {
      switch (msg.what)
      {
      case 1: 
      default: 
        break;
      case 4: 
        // Produces text like "<backuping_app> 3/10(AppName)".
        activity.progressText.setText(activity.getResources().getString(R.string.backuping_app) + " " + activity.currentAppNumber + "/" + activity.totalCount + "(" + activity.currentAppName + ")");
        
        // The long is multiplied by 100 before dividing so the percentage is not cut to 0; for
        // example 50 MB done of 200 MB gives 5000/200 = 25. A totalSize of 0 shows 0 instead of
        // dividing by zero.
        activity.progressBar.setProgress(activity.totalSize != 0L ? (int)(activity.doneSize * 100L / activity.totalSize) : 0);
        
        break;
      case 5: 
        // Lets the sheet respond to touches and the back key again now that the backup has
        // finished.
        activity.bottomSheet.setIgnoreTouchEventAndBackKeyEvent(false);
        activity.inBackupMode = false;
        activity.progressLayout.setVisibility(View.GONE);
        activity.completeLayout.setVisibility(View.VISIBLE);
        // Example: with completedCount 8 and totalCount 10 the text reads "...(success:8/fail:2)".
        // When every app succeeds the fail part is left out, giving "...(success:10)".
        String resultText = activity.getResources().getString(R.string.backup_completed) + "(" + activity.getResources().getString(R.string.success) + ":" + activity.completedCount;
        if (activity.totalCount - activity.completedCount > 0) {
          resultText = resultText + "/" + activity.getResources().getString(R.string.fail) + ":" + (activity.totalCount - activity.completedCount);
        }
        resultText = resultText + ")";
        activity.completeNumText.setText(resultText);
        activity.backupPathText.setText(activity.getResources().getString(R.string.backup_locate, new Object[] { AppsManagerHelper.getBackupDir() }));
        
        // inBackupMode was set to false just above, so this shows the backup_view label.
        activity.backupViewButton.setText(activity.inBackupMode ? R.string.cancel : R.string.backup_view);
        // The byte total and current app name are reset so the next backup starts from zero.
        activity.totalSize = 0L;
        activity.currentAppName = "";
        break;
      case 3: 
        // Any earlier ad is released before a new one is fetched into adResponse.
        if (activity.adResponse != null) {
          activity.adResponse.destroy();
        }
        activity.inBackupMode = true;
        activity.actionLayout.setVisibility(View.GONE);
        activity.bottomSheet.showWithSheetView(activity.backupSheetView, null);
        // A dismiss listener is registered on the sheet each time it opens; checkNotNull runs
        // before it is added to the listener list.
        AppsManagerBottomSheetListener sheetListener = new AppsManagerBottomSheetListener(activity);
        BottomSheetLayout.checkNotNull(sheetListener);
        activity.bottomSheet.onSheetDismissedListeners.add(sheetListener);
        activity.progressText.setText(activity.getResources().getString(R.string.backup_ready));
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(0);
        activity.completeLayout.setVisibility(View.GONE);
        activity.backupViewButton.setText(activity.inBackupMode ? R.string.cancel : R.string.backup_view);
        
        // Takes the cached response for ad slot 4. When there is no response, or its native ad is
        // null or not loaded, the blank view stands in for the ad view.
        activity.adResponse = AdCache.getInstance(activity).getResponse(4);
        if (activity.adResponse != null)
        {
          NativeAd nativeAd = (NativeAd)activity.adResponse.getAd();
          String adSource = activity.adResponse.getAdSource();
          if ((nativeAd != null) && (nativeAd.isAdLoaded()))
          {
            activity.backupAdView.bindAd(nativeAd, 4, adSource);
            activity.blankView.setVisibility(View.GONE);
            activity.backupAdView.setVisibility(View.VISIBLE);
          }
          else
          {
            activity.blankView.setVisibility(View.VISIBLE);
            activity.backupAdView.setVisibility(View.GONE);
          }
        }
        else
        {
          activity.blankView.setVisibility(View.VISIBLE);
          activity.backupAdView.setVisibility(View.GONE);
        }
        break;
      case 2: 
        // Only the first selected item decides the dialog and the single-item case; the count
        // decides how the title is built.
        List selected = activity.selectionManager.getSelected();
        if (selected.size() > 0)
        {
          AppBean app = (AppBean)selected.get(0);
          if (app != null) {
            // Outside selection mode, a dialog offers Open, Uninstall and Backup for the first
            // selected app.
            if (!activity.selectionMode)
            {
              String packageName = app.packageName;
              int appType = app.appType;
              ActionDialog dialog = new ActionDialog(activity);
              dialog.addAction(R.drawable.ic_action_open, R.string.open, new AppsManagerOpenClickListener(activity, packageName, dialog));
              
              AppsManagerUninstallListener uninstallListener = new AppsManagerUninstallListener(activity, appType, packageName, dialog);
              
              boolean uninstallable = appType == 1;
              // The uninstall row is inflated by hand instead of through addAction so it can be
              // dimmed to alpha 0.2 for types other than 1. Its listener still receives clicks and
              // does nothing for those types.
              View actionView = dialog.inflater.inflate(R.layout.operation_dialog_item, null);
              ImageView actionIcon = (ImageView)actionView.findViewById(R.id.action_icon);
              ((TextView)actionView.findViewById(R.id.action_text)).setText(dialog.context.getString(R.string.uninstall));
              actionIcon.setImageResource(R.drawable.ic_action_delete_black);
              // Dim the uninstall entry when the app cannot be uninstalled
              if (!uninstallable) {
                actionView.findViewById(R.id.action_layout).setAlpha(0.2F);
              }
              actionView.setOnClickListener(uninstallListener);
              dialog.container.addView(actionView);
              
              dialog.addAction(R.drawable.ic_action_backup, R.string.backup, new ActionClickListener(activity, dialog));
              
              dialog.setOnDismissListener(new DismissListener(activity));
            }
            else
            {
              // In selection mode the action bar is shown and the backup action is always
              // available.
              if ((activity.actionLayout != null) && (activity.actionLayout.getVisibility() == View.GONE)) {
                activity.actionLayout.setVisibility(View.VISIBLE);
              }
              activity.actionBackupLayout.setVisibility(View.VISIBLE);
              if (selected.size() > 1)
              {
                // Example: with 3 apps selected, the title is title2 formatted with "3", followed
                // by ", " and totalSize formatted as a size. Open and uninstall are hidden because
                // they apply to one app only.
                String titleText = activity.getString(R.string.bottom_sheet_list_title2, new Object[] { String.valueOf(selected.size()) });
                titleText = titleText + ", " + AppUtils.formatSize(activity.totalSize);
                activity.fileCountText.setText(titleText);
                activity.actionUninstallLayout.setVisibility(View.GONE);
                activity.actionOpenLayout.setVisibility(View.GONE);
              }
              else
              {
                String titleText = activity.getString(R.string.bottom_sheet_list_title1);
                titleText = titleText + ", " + AppUtils.formatSize(activity.totalSize);
                activity.fileCountText.setText(titleText);
                // Uninstall is offered only for type 1.
                activity.actionUninstallLayout.setVisibility(app.appType == 1 ? View.VISIBLE : View.GONE);
                
                activity.actionOpenLayout.setVisibility(View.VISIBLE);
              }
            }
          }
        }
        else
        {
          // An empty selection hides the action bar and leaves selection mode, clearing
          // allSelected as well.
          activity.actionLayout.setVisibility(View.GONE);
          activity.allSelected = false;
          activity.selectionMode = false;
        }
        break;
      }
    }
  }
}
