/*
 * Reacts to the activity's bottom sheet being dismissed. While a backup is running it shows the
 * cancel dialog; otherwise it reloads the app list with loadApps(false).
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.flipboard.bottomsheet.OnSheetDismissedListener;

final class AppsManagerBottomSheetListener implements OnSheetDismissedListener {
    final AppsManagerActivity activity;

    AppsManagerBottomSheetListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        // inBackupMode is read at the moment of dismissal, not when the sheet was opened.
        if (activity.inBackupMode) {
            activity.showCancelDialog();
        } else {
            activity.loadApps(false);
        }
    }
}
