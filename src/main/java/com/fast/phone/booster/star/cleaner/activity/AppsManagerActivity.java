/*
 * Shows the installed apps listed by a content provider as a sortable, searchable list, and lets
 * the user select apps to uninstall, open or back up as APK files. onCreate builds the SQL sort
 * order, queries AppsProvider for rows with APP_IS_UNINSTALL = 0 and binds the cursor to the
 * adapter. loadApps then either runs a load task or forces a rescan through AppListManager.
 * Selection state is held in selectionManager together with selectionMode, allSelected and
 * totalSize, and every selection callback ends by posting message 2 to the handler. A backup runs
 * one ApkBackupTask per app, chained through backupNext. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.fast.phone.booster.star.cleaner.bean.AppBean;
import com.fast.phone.booster.star.cleaner.d.AppSelection;
import com.fast.phone.booster.star.cleaner.d.SelectionListener;
import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.appsmanager.ApkBackupTask;
import com.fast.phone.booster.star.cleaner.event.ReloadAppsEvent;
import com.fast.phone.booster.star.cleaner.event.AppsRefreshEvent;
import com.fast.phone.booster.star.cleaner.event.AppsDelayedRefreshEvent;
import com.fast.phone.booster.star.cleaner.model.AppListManager;
import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.model.ForcedAppListSyncTask;
import com.fast.phone.booster.star.cleaner.splash.ConfirmDialogs;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.view.CustomDialog;
import com.fast.phone.booster.star.cleaner.view.ScrollDetectableListView;
import com.fast.phone.booster.star.cleaner.view.SortDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fw.basemodules.ad.loader.AdCache;
import com.fw.basemodules.ad.loader.AdCallback;
import com.fw.basemodules.ad.loader.AdResponse;
import com.fw.basemodules.ad.loader.NativeAdResponse;
import com.fw.basemodules.ad.view.AdBigImgStyle;
import com.fw.basemodules.ad.view.AdListTopStyle;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The activity is its own click listener for the three action bars and its own SelectionListener,
 * so AppSelection reports changes back here.
 */
public class AppsManagerActivity extends BaseActivity implements View.OnClickListener,
        SelectionListener {

    /**
     * Shared AdCache; listeners are added in onCreate and must be removed and released in
     * onDestroy with the same two slot numbers.
     */
    private AdCache adLoader;
    /**
     * Holds only the ApkBackupTask for the app currently being backed up; backupNext replaces it
     * for each app.
     */
    ApkBackupTask backupTask;
    /**
     * Index into the switch in setSortOrder, from 0 to 5; onCreate overwrites it before the first
     * query.
     */
    public int sortType = 0;

    /**
     * Backup progress counters; startBackup resets completedCount, and onCreate resets all of
     * them.
     */
    int completedCount = 0;
    int currentAppNumber = 0;
    int totalCount = 0;
    String currentAppName = "";
    /**
     * Sum of sizes of the selected apps: onAppSelected adjusts it per toggle, selectAll recomputes
     * it, and startBackup recomputes it for the backup run.
     */
    long totalSize = 0L;
    long doneSize = 0L;
    /**
     * Flipped by selectAll; onPrepareOptionsMenu uses it to title the select-all menu item.
     */
    boolean allSelected = false;
    /**
     * Read by loadApps for the sheet button label and by onKeyDown to decide whether back asks to
     * cancel a backup.
     */
    boolean inBackupMode = false;
    /**
     * When true, rows show checkboxes instead of details (updateCheckbox), and taps change
     * totalSize in onAppSelected.
     */
    boolean selectionMode = false;
    /**
     * SQL ORDER BY clause passed to every query; it always starts with APP_TYPE ASC so apps stay
     * grouped by type. The initial value equals case 0 of setSortOrder.
     */
    String sortOrder = "APP_TYPE ASC, APP_NAME  COLLATE LOCALIZED ASC ";
    AppsManagerLoadTask loadTask;
    AppsManagerHandler handler;
    CustomDialog cancelDialog;

    private Toolbar toolbar;
    RelativeLayout searchBoxLayout;
    EditText searchEdit;
    ImageView searchDeleteButton;
    ScrollDetectableListView appListView;
    AppsManagerAdapter adapter;
    TextView emptyView;
    LinearLayout initProgressLayout;
    private int searchBoxHeight;
    private int listMargin = 0;
    private int sheetMargin;
    TextView fileCountText;
    LinearLayout actionLayout;
    LinearLayout actionUninstallLayout;
    LinearLayout actionOpenLayout;
    LinearLayout actionBackupLayout;
    View blankView;
    BottomSheetLayout bottomSheet;
    View backupSheetView;
    LinearLayout progressLayout;
    LinearLayout completeLayout;
    TextView progressText;
    SmoothProgressBar progressBar;
    TextView completeNumText;
    TextView backupPathText;
    AdBigImgStyle backupAdView;
    TextView backupViewButton;
    private ImageView closeButton;
    View headerView;
    HashSet backedUpApps;
    AdResponse adResponse;
    AdListTopStyle topAdView;
    View topAdDivider;

    AppSelection selectionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only large and xlarge screens may rotate; any other size class is locked to portrait.
        boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        boolean tablet = xlarge || large;
        if (!tablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_apps_manager);

        // The handler and selectionManager are created before any listener or loadApps call,
        // because requestRefresh and the selection callbacks use both.
        handler = new AppsManagerHandler(this);
        selectionManager = new AppSelection(this);
        backedUpApps = new HashSet();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.apps_manager));

        searchBoxHeight = getResources().getDimensionPixelSize(R.dimen.search_box_layout_height);
        listMargin = getResources().getDimensionPixelSize(R.dimen.margin_48);
        // listMargin and sheetMargin both take the same margin_48 dimension.
        sheetMargin = getResources().getDimensionPixelSize(R.dimen.margin_48);
        // sort by last modified time, newest first
        sortType = 5;
        // Resets all selection and backup state for a fresh activity instance.
        allSelected = false;
        inBackupMode = false;
        totalCount = 0;
        doneSize = 0;
        totalSize = 0;
        completedCount = 0;
        currentAppNumber = 0;
        currentAppName = "";

        appListView = (ScrollDetectableListView) findViewById(R.id.installed_app_lv);
        emptyView = (TextView) findViewById(R.id.select_file_empty);

        searchBoxLayout = (RelativeLayout) findViewById(R.id.apk_search_box_layout);
        searchEdit = (EditText) findViewById(R.id.app_search_edit);
        searchDeleteButton = (ImageView) findViewById(R.id.app_search_delete);

        actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        fileCountText = (TextView) findViewById(R.id.file_count);
        actionOpenLayout = (LinearLayout) findViewById(R.id.action_open_layout);
        actionUninstallLayout = (LinearLayout) findViewById(R.id.action_uninstall_layout);
        actionBackupLayout = (LinearLayout) findViewById(R.id.action_backup_layout);
        actionUninstallLayout.setOnClickListener(this);
        actionBackupLayout.setOnClickListener(this);
        actionOpenLayout.setOnClickListener(this);

        bottomSheet = (BottomSheetLayout) findViewById(R.id.backup_bottom_sheet);
        bottomSheet.setPeekSheetTranslation(getResources().getDimensionPixelSize
                (R.dimen.backup_apps_bottomsheet_peek_height));
        // The sheet ignores touches and the back key itself, so onKeyDown decides what back does
        // while it is showing.
        bottomSheet.setIgnoreTouchEventAndBackKeyEvent(true);
        // The sheet view is inflated with no parent, so its children are found through
        // backupSheetView rather than through the activity.
        backupSheetView = LayoutInflater.from(this).inflate(R.layout.apps_backup_bottom_sheet, null);
        progressLayout = (LinearLayout) backupSheetView.findViewById(R.id.backup_progress_layout);
        completeLayout = (LinearLayout) backupSheetView.findViewById(R.id.backup_complete_layout);
        progressText = (TextView) backupSheetView.findViewById(R.id.progress_text);
        progressBar = (SmoothProgressBar) backupSheetView.findViewById(R.id.backup_progressbar);
        completeNumText = (TextView) backupSheetView.findViewById(R.id.complete_num);
        backupPathText = (TextView) backupSheetView.findViewById(R.id.backup_path_text);
        blankView = backupSheetView.findViewById(R.id.blank_view);
        backupAdView = (AdBigImgStyle) backupSheetView.findViewById(R.id.backup_ad);
        backupAdView.findViewById(R.id.ad_action).setBackgroundResource(R.drawable.guide_start_btn_bg);
        backupViewButton = (TextView) backupSheetView.findViewById(R.id.backup_view_btn);
        closeButton = (ImageView) backupSheetView.findViewById(R.id.close_btn);

        initProgressLayout = (LinearLayout) findViewById(R.id.init_apk_progress_layout);
        initProgressLayout.setVisibility(View.VISIBLE);

        // Must come before the query, because queryApps reads sortOrder.
        setSortOrder(sortType);
        // The query can return null if the provider throws; see queryApps.
        Cursor appCursor = queryInstalledApps();
        if (adapter == null) {
            adapter = new AppsManagerAdapter(this, this, appCursor);
        }

        // Added before setAdapter, as ListView requires header views on older Android versions.
        headerView = LayoutInflater.from(this).inflate(R.layout.apps_manager_lv_headerview_layout, null, false);
        topAdView = (AdListTopStyle) headerView.findViewById(R.id.top_list_ad);
        topAdView.findViewById(R.id.ad_action).setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color_accent));
        topAdDivider = headerView.findViewById(R.id.top_list_ad_divider);
        appListView.addHeaderView(headerView);
        appListView.setAdapter(adapter);
        // Taps and long presses are not handled by ListView listeners; selection goes through
        // onAppSelected.
        appListView.setOnItemClickListener(null);
        appListView.setOnItemLongClickListener(null);

        // Needs progressLayout, completeLayout and the other sheet views found above, so it cannot
        // run earlier.
        loadApps(false);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnKeyListener(new AppsManagerSearchKeyListener(this));
        searchDeleteButton.setOnClickListener(new AppsManagerSearchClearListener(this));
        appListView.setOnTouchListener(new AppsManagerTouchListener(this));
        backupViewButton.setOnClickListener(new AppsManagerBackupClickListener(this));
        closeButton.setOnClickListener(new AppsManagerCloseClickListener(this));

        adLoader = AdCache.getInstance(this);
        // Each listener is added before its load call so a result delivered right away is not
        // missed.
        adLoader.addListener(4, bannerAdListener);
        adLoader.load(4);
        adLoader.addListener(12, nativeAdListener);
        adLoader.load(12);
        // Registered last; onDestroy unregisters it, and the event handlers below rely on this
        // registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Field initializers run at construction, so both listeners exist before onCreate passes them
     * to adLoader.
     */
    private AdCallback bannerAdListener = new AdListenerAdapter(this);

    private AdCallback nativeAdListener = new AppsManagerAdListener(this);

    /**
     * Static bridge that lets helper classes reach the private backupNext.
     */
    static void continueBackup(AppsManagerActivity activity, List appsToBackup, int index) {
        activity.backupNext(appsToBackup, index);
    }

    /**
     * Leaves selection mode and always returns false.
     */
    static boolean exitSelectionMode(AppsManagerActivity activity) {
        activity.selectionMode = false;
        return false;
    }

    /**
     * Does nothing unless at least one app is selected. Uninstall and open act only when exactly
     * one app is selected; backup takes any number. Every branch ends by clearing the selection.
     */
    @Override
    public void onClick(View view) {
        if (!selectionManager.getSelected().isEmpty()) {
            switch (view.getId()) {
                case R.id.action_uninstall_layout:
                    if (selectionManager.selected.size() == 1) {
                        AppsManagerUtils.uninstallApp(this,
                                ((AppBean) selectionManager.getSelected().get(0)).packageName);
                        EventLogger.logEvent(AppsManagerActivity.this, "appsmanager","uninstall");
                    }
                    resetSelection();
                    break;
                case R.id.action_backup_layout:
                    startBackup();
                    resetSelection();
                    break;
                case R.id.action_open_layout:
                    if (selectionManager.selected.size() == 1) {
                        AppsManagerUtils
                                .openApp(this,
                                        ((AppBean) selectionManager.getSelected().get(0)).packageName);
                        EventLogger.logEvent(AppsManagerActivity.this, "appsmanager","open");
                    }
                    resetSelection();
                    break;
                default:
                    break;
            }
            resetSelection();
        }
    }

    /**
     * Sends message 3 before the first task starts, then backs up the selected apps one after
     * another. With two apps of 10 and 15 bytes, totalCount is 2, totalSize is 25 and the logged
     * event is "backup(2)".
     */
    final void startBackup() {
        if (selectionManager.selected.size() > 0) {
            List<AppBean> backupPackages = selectionManager.getSelected();
            // Built before the selection is cleared by onClick, so the logged count matches the
            // apps being backed up.
            String appCount = "(" + backupPackages.size() + ")";
            handler.sendMessage(handler.obtainMessage(3));
            totalCount = backupPackages.size();
            completedCount = 0;
            doneSize = 0;
            totalSize = 0;
            for (int i = 0; i < totalCount; i++) {
                totalSize += backupPackages.get(i).size;
            }
            backupNext(backupPackages, 0);
            EventLogger.logEvent(this, "appsmanager","backup" + appCount);
        }
    }

    /**
     * Clears the selection and schedules a UI refresh through the handler.
     */
    public final void resetSelection() {
        selectionManager.clear();
        requestRefresh();
    }

    /**
     * Starts the task for one index only; BackupItemCallback receives the index and the list so
     * the next app can follow. When index equals the list size, meaning past the last app, message
     * 5 is sent instead. For two apps, indexes 0 and 1 start tasks and index 2 sends 5.
     */
    private void backupNext(List<AppBean> appsToBackup, int index) {
        AppBean currentApp = null;
        if (index < appsToBackup.size()) {
            currentApp = appsToBackup.get(index);
        }
        if (currentApp != null) {
            backupTask = new ApkBackupTask(this,
                    currentApp.apkPath,
                    currentApp.name,
                    currentApp.version,
                    new BackupItemCallback(this, index, appsToBackup, currentApp));
            backupTask.execute(new Void[0]);
        }
        if (index == appsToBackup.size()) {
            handler.sendMessage(handler.obtainMessage(5));
        }
    }

    /**
     * Installed apps only, ordered by the current sortOrder.
     */
    final Cursor queryInstalledApps() {
        return queryApps("APP_IS_UNINSTALL = 0");
    }

    /**
     * Any exception from the provider is printed and null is returned, so every caller must accept
     * a null cursor.
     */
    private Cursor queryApps(String selection) {
        Cursor appsCursor = null;
        try {
            appsCursor = getContentResolver().query(AppsProvider.contentUri, null, selection, null, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appsCursor;
    }

    /**
     * Rebuilds sortOrder from APP_TYPE ASC plus one key per case; for example, type 3 gives
     * "APP_TYPE ASC, APP_SIZE_VALUE DESC ". It returns the same string it stores.
     */
    final String setSortOrder(int sortType) {
        sortOrder = "APP_TYPE ASC, ";
        switch (sortType) {
            case 0:
                sortOrder += "APP_NAME  COLLATE LOCALIZED ASC ";
                break;
            case 1:
                sortOrder += "APP_NAME  COLLATE LOCALIZED DESC ";
                break;
            case 2:
                sortOrder += "APP_SIZE_VALUE ASC ";
                break;
            case 3:
                sortOrder += "APP_SIZE_VALUE DESC ";
                break;
            case 4:
                sortOrder += "APP_LAST_MODI_VALUE ASC ";
                break;
            case 5:
                sortOrder += "APP_LAST_MODI_VALUE DESC ";
                break;
            default:
        }
        return sortOrder;
    }

    /**
     * Re-queries with the current sortOrder and swaps the adapter's cursor.
     */
    public final void refreshCursor() {
        Cursor newCursor = queryInstalledApps();
        if (adapter != null) {
            adapter.changeCursor(newCursor);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the backup sheet to its progress state, clears the selection and hides the list
     * behind the init progress view. A forced scan detaches the cursor, registers a
     * ScanStartCallback on AppListManager and runs ForcedAppListSyncTask on a new cached thread
     * pool; otherwise AppsManagerLoadTask reloads from the provider.
     */
    public final void loadApps(boolean forceScan) {
        progressLayout.setVisibility(View.VISIBLE);
        completeLayout.setVisibility(View.GONE);
        searchBoxLayout.setVisibility(View.GONE);
        backupViewButton.setText(inBackupMode ?
                        R.string.cancel : R.string.backup_view
        );
        backupAdView.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        selectionManager.clear();
        totalSize = 0;
        appListView.setVisibility(View.GONE);
        initProgressLayout.setVisibility(View.VISIBLE);

        if (forceScan) {
            // The cursor is detached first, so the list shows no stale rows while the rescan runs.
            adapter.changeCursor(null);
            AppListManager manager = AppListManager.getInstance(this);
            ScanStartCallback appListCallback = new ScanStartCallback(this);
            manager.listeners.add(appListCallback);
            Executors.newCachedThreadPool().execute(new ForcedAppListSyncTask(manager));
        } else {
            loadTask = new AppsManagerLoadTask(this);
            loadTask.execute(new Void[0]);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * All four SelectionListener callbacks do the same thing: they post a refresh.
     */
    @Override
    public final void onSelected() {
        requestRefresh();
    }

    @Override
    public final void onDeselected() {
        requestRefresh();
    }

    @Override
    public final void onLoaded() {
        requestRefresh();
    }

    @Override
    public final void onCleared() {
        requestRefresh();
    }

    /**
     * Posts message 2 instead of updating views directly, so the update runs later on the
     * handler's thread.
     */
    private void requestRefresh() {
        handler.sendMessage(handler.obtainMessage(2));
    }

    /**
     * Asks before cancelling a running backup; the two button listeners are the helper classes
     * that receive this activity.
     */
    final void showCancelDialog() {
        cancelDialog = ConfirmDialogs.show(
                this,
                null,
                getString(R.string.cancel_backup_dialog_msg),
                R.string.cancel,
                new AppsManagerButtonClickListener(this),
                R.string.ok,
                new AppsManagerResetClickListener(this));
    }

    /**
     * Back closes the sheet first: while a backup runs it asks to cancel, otherwise it dismisses
     * the sheet and reloads. Only after that does it leave selection mode, and then it falls
     * through to the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheet.isSheetShowing()) {
                if (inBackupMode) {
                    showCancelDialog();
                } else {
                    bottomSheet.dismissSheet(null);
                    loadApps(false);
                }
                return true;
            }
            if (selectionMode) {
                resetSelection();
                totalSize = 0;
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
     protected void onResume()
     {
         super.onResume();
         EventLogger.logEvent(AppsManagerActivity.this, "appsmanager","null");
     }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.apps_manager_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The select-all title is chosen from allSelected each time the menu is prepared.
        super.onPrepareOptionsMenu(menu);
        MenuItem selectItem = menu.findItem(R.id.menu_backup_select_all);
        if (selectItem != null) {
            selectItem.setTitle(allSelected ? R.string.unselect_all:R.string.select_all);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While bottomSheet.isSheetShowing() is true, every menu item is ignored.
        if (bottomSheet.isSheetShowing()) {
            return false;
        } else {
            // Refresh forces a full rescan through loadApps(true); the other items open history,
            // toggle selection or show the sort dialog.
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finish();
            } else if (id == R.id.menu_backup_hitsory) {
                Intent intent = new Intent(this, AppsBackupHistoryActivity.class);
                startActivity(intent);
            } else if (id == R.id.menu_backup_refresh) {
                if (bottomSheet.isSheetShowing()) {
                    bottomSheet.dismissSheet(null);
                }
                loadApps(true);
            } else if (id == R.id.menu_backup_select_all) {
                selectAll();
            } else if (id == R.id.menu_backup_sort) {
                SortDialog sortDialog = new SortDialog(this,
                        new AppsManagerIndexListener(this));
                sortDialog.dialog.setContentView(sortDialog.contentView);
                sortDialog.dialog.show();
                Window window = sortDialog.dialog.getWindow();
                // The dialog is sized after show(), to four fifths of the screen width; a 1080 px
                // wide screen gives 864 px.
                window.setLayout(sortDialog.screenWidth * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Toggles between selecting every row of the current cursor and clearing everything. After a
     * search only the matching rows are in the cursor, so only those are selected. totalSize is
     * recomputed from scratch rather than adjusted.
     */
    private void selectAll() {
        selectionMode = true;
        allSelected = !allSelected;
        if (allSelected) {
            List<AppBean> appList = new ArrayList<>();
            Cursor cursor = adapter.getCursor();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AppBean appBean = new AppBean();
                    // getColumnIndexOrThrow throws if the provider lacks any of these columns.
                    appBean.name = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
                    appBean.version = cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION"));
                    appBean.size = cursor.getLong(cursor.getColumnIndexOrThrow("APP_SIZE_VALUE"));
                    appBean.apkPath = cursor.getString(cursor.getColumnIndexOrThrow("APP_APK_PATH"));
                    appBean.packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
                    appBean.appType = cursor.getInt(cursor.getColumnIndexOrThrow("APP_TYPE"));
                    appList.add(appBean);
                } while (cursor.moveToNext());
            }
            selectionManager.selectAll(appList);
            totalSize = 0;
            for (int i = 0; i < appList.size(); i++) {
                totalSize += appList.get(i).size;
            }
        } else {
            selectionMode = false;
            selectionManager.clear();
            totalSize = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only views tagged with an AppsManagerViewHolder are updated; other views, such as the
     * header, are left unchanged.
     */
    final void updateCheckbox(View parent, String packageName) {
        if (parent.getTag() instanceof AppsManagerViewHolder) {
            AppsManagerViewHolder holder = (AppsManagerViewHolder) parent.getTag();
            if (selectionMode) {
                holder.detailView.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                if (selectionManager != null &&
                        selectionManager.isSelected(packageName)) {
                    holder.checkBox.setImageResource(R.drawable.checkbox_selected);
                } else {
                    holder.checkBox.setImageResource(R.drawable.checkbox_normal);
                }
            } else {
                holder.detailView.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In selection mode toggle returns true when the app becomes selected, so its size is added,
     * and false otherwise, so it is subtracted. Selecting 30 and then 20 gives 50; deselecting the
     * 30 leaves 20.
     */
    public final void onAppSelected(String name, String version, long size,
                                     String apkPath, String packageName, int appType) {
        if (selectionManager != null) {
            if (selectionMode) {
                AppBean appBean = createAppBean(name, version, size, apkPath, packageName, appType);
                if (selectionManager.toggle(appBean)) {
                    totalSize += size;
                } else {
                    totalSize -= size;
                }
                adapter.notifyDataSetChanged();
            } else {
                AppBean appBean = createAppBean(name, version, size, apkPath, packageName, appType);
                selectionMode = false;
                selectionManager.toggle(appBean);
            }
        }
    }

    /**
     * Builds a fresh AppBean from the row values; nothing is shared with the cursor.
     */
    static AppBean createAppBean(String name, String version, long size, String apkPath, String packageName, int appType) {
        AppBean bean = new AppBean();
        bean.name = name;
        bean.version = version;
        bean.size = size;
        bean.apkPath = apkPath;
        bean.packageName = packageName;
        bean.appType = appType;
        return bean;
    }

    /**
     * Undoes the registrations made in onCreate: the load task, both ad listeners and slots, and
     * the EventBus subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectionManager != null) {
            selectionManager.selected.clear();
        }
        if (loadTask != null) {
            loadTask.cancel();
        }
        if (adLoader != null) {
            adLoader.removeListener(4, bannerAdListener);
            adLoader.release(4);
            adLoader.removeListener(12, nativeAdListener);
            adLoader.release(12);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this handler on the main thread, so it can touch views directly.
     */
    public void onEventMainThread(ReloadAppsEvent event) {
        loadApps(false);
    }

    /**
     * onEvent runs on the posting thread; new Handler() binds to that thread's looper, so the
     * delayed refresh runs there 300 ms later.
     */
    public void onEvent(AppsRefreshEvent event) {
        if (event != null) {
            new Handler().postDelayed(new AppsManagerRefreshTask(this), 300L);
        }
    }

    public void onEvent(AppsDelayedRefreshEvent event) {
        if (event != null) {
            new Handler().postDelayed(new AppsManagerDelayedRefreshTask(this), 300L);
        }
    }

    // Filters the installed apps by name; an empty query lists all installed apps
    static void searchApps(AppsManagerActivity activity, String query) {
        String selection = null;
        if (!TextUtils.isEmpty(query)) {
            selection = "(APP_IS_UNINSTALL = 0) AND (APP_NAME LIKE '%" + query.replace("'", "''") + "%' )";
        }
        if (activity.adapter != null) {
            Cursor cursor = selection == null ? activity.queryInstalledApps() : activity.queryApps(selection);
            if (cursor != null && cursor.getCount() > 0) {
                activity.adapter.changeCursor(cursor);
                activity.adapter.notifyDataSetChanged();
                activity.emptyView.setVisibility(View.GONE);
                activity.appListView.setVisibility(View.VISIBLE);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.appListView.setVisibility(View.GONE);
            }
        }
    }

    // Shows the list header ad when a native ad is available, hides it otherwise
    static void showTopAd(AppsManagerActivity activity, AdResponse response) {
        if (response != null) {
            NativeAd nativeAd = ((NativeAdResponse) response).getNativeAd();
            if (nativeAd != null) {
                activity.headerView.setVisibility(View.VISIBLE);
                activity.topAdDivider.setVisibility(View.VISIBLE);
                activity.topAdView.setVisibility(View.VISIBLE);
                activity.topAdView.bindAd(nativeAd, 12, response.getAdSource());
            } else {
                activity.headerView.setVisibility(View.GONE);
                activity.topAdDivider.setVisibility(View.GONE);
                activity.topAdView.setVisibility(View.GONE);
            }
        } else {
            activity.headerView.setVisibility(View.GONE);
            activity.topAdDivider.setVisibility(View.GONE);
            activity.topAdView.setVisibility(View.GONE);
        }
    }

}
