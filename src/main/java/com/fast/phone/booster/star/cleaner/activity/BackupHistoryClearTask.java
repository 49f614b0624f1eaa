/*
 * Clears the backup history through BackupAppsProvider: it queries every row, deletes the file
 * named in column 6 of each row when it exists, closes the cursor, then deletes all rows.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.model.BackupAppsProvider;

import java.io.File;

final class BackupHistoryClearTask implements Runnable {
    BackupHistoryClearTask(AppsBackupHistoryActivity activity) {
        this.activity = activity;
        // The constructor fixes mode at 1 and deleteFiles at true, so run() always takes the
        // clearing path and removes files.
        mode = 1;
        deleteFiles = true;
    }

    @Override
    public void run() {
        if (mode == 1) {
            Cursor cursor = activity.getContentResolver().query(
                    BackupAppsProvider.contentUri, null, null, null, null);
            if (deleteFiles && cursor != null && cursor.moveToFirst()) {
                do {
                    // Read by position because the query passes a null projection; null or empty
                    // paths are skipped.
                    String filePath = cursor.getString(6);
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // Runs even when the query returned null or no rows, and comes after the file loop, so
            // a file that fails to delete still loses its row.
            activity.getContentResolver().delete(BackupAppsProvider.contentUri, null, null);
        }
    }

    final AppsBackupHistoryActivity activity;
    final int mode;
    final boolean deleteFiles;
}
