/*
 * Lists app backup records from BackupAppsProvider, newest first, through a cursor-backed adapter,
 * and deletes either one record or all of them. Both the delete-all menu item and
 * showDeleteItemDialog go through showDeleteDialog with a type code (1 for all, 2 for one item),
 * and its OK listener gets that type along with the package name and APK path. deleteBackup
 * removes the provider rows for one package and then its backup file, while runBackupHistoryTask
 * runs the clear task on a new thread. When the screen is destroyed, the adapter's cursor is
 * detached and a ReloadAppsEvent is posted.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fast.phone.booster.star.cleaner.event.ReloadAppsEvent;
import com.fast.phone.booster.star.cleaner.model.BackupAppsProvider;
import com.fast.phone.booster.star.cleaner.splash.ConfirmDialogs;
import com.fast.phone.booster.star.cleaner.view.CustomDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import java.io.File;

public class AppsBackupHistoryActivity extends BaseActivity {

    private Toolbar toolbar;
    private ListView historyList;
    /**
     * Package-private, so helper classes in this package can reach it.
     */
    LinearLayout emptyLayout;
    private BackupHistoryAdapter historyAdapter;
    /**
     * Holds the most recent confirm dialog returned by ConfirmDialogs.
     */
    CustomDialog deleteDialog;
    private MenuItem deleteAllItem;
    private BottomSheetLayout bottomSheet;
    private int itemMargin;

    /**
     * BackupHistoryClearTask runs on a new background thread, not the UI thread.
     */
    static void runBackupHistoryTask(AppsBackupHistoryActivity activity) {
        new Thread(new BackupHistoryClearTask(activity)).start();
    }

    // Removes the backup record and its file
    static void deleteBackup(AppsBackupHistoryActivity activity, String packageName, String backupPath) {
        // The selection deletes every row with this package name. A null package becomes the
        // literal text "null" through String.valueOf and so matches no real package.
        activity.getContentResolver().delete(BackupAppsProvider.contentUri, "PACKAGE_NAME=?",
                new String[]{String.valueOf(packageName)});
        // The row is deleted before the file. An empty or null path skips the file step, as does a
        // file that is already gone.
        if (!TextUtils.isEmpty(backupPath)) {
            File file = new File(backupPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    static void showDeleteItemDialog(AppsBackupHistoryActivity activity, String packageName, String apkPath, String fileName) {
        activity.showDeleteDialog(2, packageName, apkPath, fileName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_backup_history);
        itemMargin = getResources().getDimensionPixelSize(R.dimen.margin_48);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);

        setTitle(getString(R.string.backup_history));

        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);
        bottomSheet.setPeekSheetTranslation(getResources().getDimensionPixelSize(R.dimen.bottomsheet_default_peek_height));
        historyList = (ListView) findViewById(R.id.file_manager_lv);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        // An empty selection applies no filter, and "_id DESC" puts the newest inserted record
        // first. The adapter owns this cursor until onDestroy.
        Cursor cursor = getContentResolver().query(BackupAppsProvider.contentUri, null, "", null, "_id DESC");
        if (historyAdapter == null) {
            historyAdapter = new BackupHistoryAdapter(this, this, cursor);
        }
        historyList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.apps_backup_history_menu, menu);
        deleteAllItem = menu.findItem(R.id.delete_all);
        // The item is made visible and enabled each time the menu is built.
        deleteAllItem.setVisible(true);
        deleteAllItem.setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.delete_all:
                // Type 1 deletes everything, with no package, path or name.
                showDeleteDialog(1, null, null, null);
                break;
        }
        // Both handled cases still reach the base class, whose return value is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the cursor from the adapter before posting the event releases it once the list
        // is no longer shown.
        historyAdapter.changeCursor(null);
        // Other components are told this screen closed through ReloadAppsEvent.
        EventBus.getDefault().post(new ReloadAppsEvent());
    }

    /**
     * Type 1 and any unknown type use the generic message, and type 2 names the item. packageName
     * and apkPath go only to the confirm listener, together with type.
     */
    private void showDeleteDialog(final int type, final String packageName, final String apkPath, final String fileName) {
        String msg = getString(R.string.delete_confirm_dialog_msg3);
        if (type == 1) {
            msg = getString(R.string.delete_confirm_dialog_msg3);
        } else if (type == 2){
            msg = getString(R.string.delete_confirm_dialog_msg2, fileName);
        }
        // Cancel goes to BackupHistoryClickListener and OK to BackupHistoryActionClickListener,
        // which receives the type, package and path for the actual delete.
        deleteDialog = ConfirmDialogs.showConfirmDialog(this, getString(R.string.delete_confirm_dialog_title),
                msg, R.string.cancel,
                new BackupHistoryClickListener(this),
                R.string.ok, new BackupHistoryActionClickListener(this, type, packageName, apkPath));
    }
}
