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

/**
 * Drives the apps screen UI from messages: 2 selection changed, 3 backup started, 4 progress, 5
 * backup finished. 1 and unknown codes are ignored.
 */
final class AppsManagerHandler
  extends Handler
{
  /**
   * Weak so queued messages do not keep a finished activity alive. If it has been collected, every
   * message is dropped.
   */
  private final WeakReference activityRef;
  
  AppsManagerHandler(AppsManagerActivity paramAppsManagerActivity)
  {
    activityRef = new WeakReference(paramAppsManagerActivity);
  }
  
  public final void handleMessage(Message paramMessage)
  {
    AppsManagerActivity localAppsManagerActivity = (AppsManagerActivity)activityRef.get();
    if (localAppsManagerActivity != null) {
      switch (paramMessage.what)
      {
      case 1: 
      default: 
        break;
      case 4: 
        localAppsManagerActivity.progressText.setText(localAppsManagerActivity.getResources().getString(R.string.backuping_app) + " " + localAppsManagerActivity.currentAppNumber + "/" + localAppsManagerActivity.totalCount + "(" + localAppsManagerActivity.currentAppName + ")");
        
        // The percentage is computed in long before the int cast, and 0 when totalSize is 0.
        // doneSize 30 of totalSize 120 gives 25.
        localAppsManagerActivity.progressBar.setProgress(localAppsManagerActivity.totalSize != 0L ? (int)(localAppsManagerActivity.doneSize * 100L / localAppsManagerActivity.totalSize) : 0);
        
        break;
      case 5: 
        // Backup done: the sheet accepts touch and back again, and the progress view swaps for the
        // result.
        localAppsManagerActivity.bottomSheet.setIgnoreTouchEventAndBackKeyEvent(false);
        localAppsManagerActivity.inBackupMode = false;
        localAppsManagerActivity.progressLayout.setVisibility(View.GONE);
        localAppsManagerActivity.completeLayout.setVisibility(View.VISIBLE);
        String resultText = localAppsManagerActivity.getResources().getString(R.string.backup_completed) + "(" + localAppsManagerActivity.getResources().getString(R.string.success) + ":" + localAppsManagerActivity.completedCount;
        // Failures are totalCount minus completedCount, appended only when above 0. Total 5 with 3
        // completed shows success 3 and fail 2.
        if (localAppsManagerActivity.totalCount - localAppsManagerActivity.completedCount > 0) {
          resultText = resultText + "/" + localAppsManagerActivity.getResources().getString(R.string.fail) + ":" + (localAppsManagerActivity.totalCount - localAppsManagerActivity.completedCount);
        }
        resultText = resultText + ")";
        localAppsManagerActivity.completeNumText.setText(resultText);
        localAppsManagerActivity.backupPathText.setText(localAppsManagerActivity.getResources().getString(R.string.backup_locate, new Object[] { AppsManagerHelper.getBackupDir() }));
        
        // inBackupMode was just cleared, so this always shows the backup_view label.
        localAppsManagerActivity.backupViewButton.setText(localAppsManagerActivity.inBackupMode ? R.string.cancel : R.string.backup_view);
        // The byte total and current app name are reset so the next backup starts from zero.
        localAppsManagerActivity.totalSize = 0L;
        localAppsManagerActivity.currentAppName = "";
        break;
      case 3: 
        // Any earlier ad is released before a new one is fetched into adData.
        if (localAppsManagerActivity.adData != null) {
          localAppsManagerActivity.adData.destroy();
        }
        // Set before the button text below, which therefore shows cancel.
        localAppsManagerActivity.inBackupMode = true;
        localAppsManagerActivity.actionLayout.setVisibility(View.GONE);
        localAppsManagerActivity.bottomSheet.showWithSheetView(localAppsManagerActivity.backupSheetView, null);
        BottomSheetLayout localBottomSheetLayout = localAppsManagerActivity.bottomSheet;
        AppsManagerBottomSheetListener localBottomSheetListener = new AppsManagerBottomSheetListener(localAppsManagerActivity);
        BottomSheetLayout.checkNotNull(localBottomSheetListener);
        localBottomSheetLayout.onSheetDismissedListeners.add(localBottomSheetListener);
        localAppsManagerActivity.progressText.setText(localAppsManagerActivity.getResources().getString(R.string.backup_ready));
        localAppsManagerActivity.progressLayout.setVisibility(View.VISIBLE);
        localAppsManagerActivity.progressBar.setProgress(0);
        localAppsManagerActivity.completeLayout.setVisibility(View.GONE);
        localAppsManagerActivity.backupViewButton.setText(localAppsManagerActivity.inBackupMode ? R.string.cancel : R.string.backup_view);
        
        localAppsManagerActivity.adData = AdCache.getInstance(localAppsManagerActivity).getResponse(4);
        if (localAppsManagerActivity.adData != null)
        {
          NativeAd localNativeAd = (NativeAd)localAppsManagerActivity.adData.getAd();
          String adSource = localAppsManagerActivity.adData.getAdSource();
          // The ad view is shown only for a loaded ad. Otherwise, or with no ad at all, the blank
          // view takes its place.
          if ((localNativeAd != null) && (localNativeAd.isAdLoaded()))
          {
            localAppsManagerActivity.backupAdView.bindAd(localNativeAd, 4, adSource);
            localAppsManagerActivity.blankView.setVisibility(View.GONE);
            localAppsManagerActivity.backupAdView.setVisibility(View.VISIBLE);
          }
          else
          {
            localAppsManagerActivity.blankView.setVisibility(View.VISIBLE);
            localAppsManagerActivity.backupAdView.setVisibility(View.GONE);
          }
        }
        else
        {
          localAppsManagerActivity.blankView.setVisibility(View.VISIBLE);
          localAppsManagerActivity.backupAdView.setVisibility(View.GONE);
        }
        break;
      case 2: 
        List localList = localAppsManagerActivity.selectionManager.getSelected();
        // An empty selection hides the action bar and leaves selection mode.
        if (localList.size() > 0)
        {
          AppBean localAppBean = (AppBean)localList.get(0);
          if (localAppBean != null) {
            // Outside selection mode, a single app gets an action dialog with open, uninstall and
            // backup.
            if (!localAppsManagerActivity.selectionMode)
            {
              String packageName = localAppBean.packageName;
              int appType = localAppBean.appType;
              ActionDialog localActionDialog = new ActionDialog(localAppsManagerActivity);
              localActionDialog.addAction(R.drawable.ic_action_open, R.string.open, new AppsManagerOpenClickListener(localAppsManagerActivity, packageName, localActionDialog));
              
              AppsManagerUninstallListener uninstallListener = new AppsManagerUninstallListener(localAppsManagerActivity, appType, packageName, localActionDialog);
              
              // Only type 1 counts as uninstallable. The delete listener gets the same type and
              // ignores clicks for any other.
              boolean uninstallable = appType == 1;
              View localActionView = localActionDialog.inflater.inflate(R.layout.operation_dialog_item, null);
              ImageView localActionIcon = (ImageView)localActionView.findViewById(R.id.action_icon);
              ((TextView)localActionView.findViewById(R.id.action_text)).setText(localActionDialog.context.getString(R.string.uninstall));
              localActionIcon.setImageResource(R.drawable.ic_action_delete_black);
              // Dim the uninstall entry when the app cannot be uninstalled
              if (!uninstallable) {
                localActionView.findViewById(R.id.action_layout).setAlpha(0.2F);
              }
              localActionView.setOnClickListener(uninstallListener);
              localActionDialog.container.addView(localActionView);
              
              localActionDialog.addAction(R.drawable.ic_action_backup, R.string.backup, new ActionClickListener(localAppsManagerActivity, localActionDialog));
              
              localActionDialog.setOnDismissListener(new DismissListener(localAppsManagerActivity));
            }
            else
            {
              // In selection mode the bottom action bar shows counts and actions for the
              // selection.
              if ((localAppsManagerActivity.actionLayout != null) && (localAppsManagerActivity.actionLayout.getVisibility() == View.GONE)) {
                localAppsManagerActivity.actionLayout.setVisibility(View.VISIBLE);
              }
              localAppsManagerActivity.actionBackupLayout.setVisibility(View.VISIBLE);
              // With more than one app selected, only backup stays. Open and uninstall apply to a
              // single app.
              if (localList.size() > 1)
              {
                String titleText = localAppsManagerActivity.getString(R.string.bottom_sheet_list_title2, new Object[] { String.valueOf(localList.size()) });
                // The size shown is the running totalSize kept by the long-press handler.
                titleText = titleText + ", " + AppUtils.formatSize(localAppsManagerActivity.totalSize);
                localAppsManagerActivity.fileCountText.setText(titleText);
                localAppsManagerActivity.actionUninstallLayout.setVisibility(View.GONE);
                localAppsManagerActivity.actionOpenLayout.setVisibility(View.GONE);
              }
              else
              {
                String titleText = localAppsManagerActivity.getString(R.string.bottom_sheet_list_title1);
                titleText = titleText + ", " + AppUtils.formatSize(localAppsManagerActivity.totalSize);
                localAppsManagerActivity.fileCountText.setText(titleText);
                // Uninstall is offered only for type 1.
                localAppsManagerActivity.actionUninstallLayout.setVisibility(localAppBean.appType == 1 ? View.VISIBLE : View.GONE);
                
                localAppsManagerActivity.actionOpenLayout.setVisibility(View.VISIBLE);
              }
            }
          }
        }
        else
        {
          localAppsManagerActivity.actionLayout.setVisibility(View.GONE);
          localAppsManagerActivity.allSelected = false;
          localAppsManagerActivity.selectionMode = false;
        }
        break;
      }
    }
  }
}
