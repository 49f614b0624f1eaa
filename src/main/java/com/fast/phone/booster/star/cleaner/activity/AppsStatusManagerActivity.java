/*
 * Lists installed apps from AppsProvider and lets the user flip one per-app flag column, in one of
 * two setups picked by the PAGE_TARGET extra: 1 edits IS_CLEAN_WHITE for user apps only, 2 edits
 * APP_IS_LOCKED and adds a settings menu and finish-on-pause. The mode field (0, 1 or 2) decides
 * which rows queryApps returns and which title, menu items and list header are shown, and setMode
 * switches it and starts a fresh AppsLoadTask. On page target 2, leaving mode 0 for mode 1 writes
 * the packages in lockedPackages as locked. toggleLock writes single flags, records them in
 * checkedStates and sets changed, which onPause reads to post LockSettingsChangedEvent. The static
 * helpers take the activity as an argument so separate listener classes can reach its private
 * state, and EventBus events LockSetupEvent and FlagHolder can move the screen out of mode 0.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.phone.booster.star.cleaner.appsmanager.LockService;
import com.fast.phone.booster.star.cleaner.c.FlagHolder;
import com.fast.phone.booster.star.cleaner.event.LockSetupEvent;
import com.fast.phone.booster.star.cleaner.event.LockSettingsChangedEvent;
import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppsStatusManagerActivity
  extends BaseActivity
{
  boolean emptyLoad;
  AppsStatusAdapter adapter;
  int addButtonTextRes;
  private int addedToastRes;
  private MenuItem addMenuItem;
  private boolean changed;
  /**
   * Package name to the Boolean flag value last written by toggleLock; a package with no entry is
   * treated as off.
   */
  HashMap checkedStates = new HashMap();
  TextView emptyText;
  private boolean finishOnPause;
  View headerView;
  int iconOffRes;
  int iconOnRes;
  /**
   * Reset to 0 by setMode each time a new load is started.
   */
  int loadRetries = 0;
  ListView listView;
  TextView lockAppNumText;
  View lockBtn;
  View lockBtnLayout;
  /**
   * Column name set in onCreate per page target; it is concatenated into the selection in
   * queryApps and used as the key in toggleLock's update.
   */
  String lockColumn;
  /**
   * Package names chosen in mode 0; their count feeds the lock button text and header, and setMode
   * marks each one locked when leaving mode 0.
   */
  List lockedPackages = new ArrayList();
  private int marginPx;
  /**
   * 0 shows every app sorted by recommendation (locker page only), 1 shows rows whose lockColumn
   * is 1, 2 shows rows whose lockColumn is 0.
   */
  int mode;
  private boolean notifyOnPause;
  /**
   * 0 means no PAGE_TARGET was given, which makes onCreate finish the activity.
   */
  private int pageTarget;
  View progressLayout;
  private int removedToastRes;
  RelativeLayout searchBoxLayout;
  ImageView searchDeleteBtn;
  EditText searchEdit;
  private MenuItem settingMenuItem;
  private boolean showSettings;
  private int titleResMode0;
  private int titleResMode1;
  private int titleResMode2;
  private Toolbar toolbar;
  private boolean userAppsOnly;

  /**
   * Bridge that lets outside listener classes call the private setMode.
   */
  static void changeMode(AppsStatusManagerActivity activity, int newMode)
  {
    activity.setMode(newMode);
  }

  /**
   * Does nothing while the adapter is null; otherwise requeries with the keyword and swaps views,
   * so an empty or failed query shows the empty text instead of the list.
   */
  static void filterApps(AppsStatusManagerActivity activity, String keyword)
  {
    if (activity.adapter != null)
    {
      Cursor cursor = activity.queryApps(keyword);
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        activity.adapter.changeCursor(cursor);
        activity.adapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
      }
      else
      {
        // An empty cursor is never handed to the adapter, so it is closed here.
        if (cursor != null) {
          cursor.close();
        }
        activity.emptyText.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
      }
    }
  }

  static Cursor queryAppsFor(AppsStatusManagerActivity activity, String keyword)
  {
    return activity.queryApps(keyword);
  }

  /**
   * Always returns null after dropping the header reference.
   */
  static View clearHeaderView(AppsStatusManagerActivity activity)
  {
    activity.headerView = null;
    return null;
  }

  /**
   * Only acts in mode 0; with three packages chosen the label shows "3" and the button gets its
   * active background and click listener, with none it gets the disabled color and loses its
   * listener.
   */
  static void updateLockButton(AppsStatusManagerActivity activity)
  {
    if ((activity.lockAppNumText != null) && (activity.mode == 0))
    {
      int size = activity.lockedPackages.size();
      activity.lockAppNumText.setText(activity.getString(R.string.lock_app_num, String.valueOf(size)));
      if (size > 0)
      {
        activity.lockBtn.setBackgroundResource(R.drawable.guide_start_btn_bg);
        activity.lockBtnLayout.setOnClickListener(new AppsStatusLockListener(activity));
      }
      else
      {
        activity.lockBtn.setBackgroundColor(activity.getResources().getColor(R.color.guide_start_btn_color_disabled));
        activity.lockBtnLayout.setOnClickListener(null);
      }
    }
  }

  // Builds the list header that matches the current mode
  static void createHeaderView(AppsStatusManagerActivity activity)
  {
    // Mode 0 shows a non-clickable header with the chosen count, mode 1 a clickable header whose
    // text is addButtonTextRes, and any other mode has no header.
    switch (activity.mode)
    {
      case 0:
      {
        int size = activity.lockedPackages.size();
        activity.headerView = LayoutInflater.from(activity).inflate(R.layout.apps_status_manager_lv_header, null, false);
        activity.headerView.setOnClickListener(null);
        ((TextView)activity.headerView.findViewById(R.id.recommend_app_lock)).setText(activity.getString(R.string.apps_locker_recommend_title, String.valueOf(size)));
        break;
      }
      case 1:
        activity.headerView = LayoutInflater.from(activity).inflate(R.layout.apps_status_manager_lv_header_2, null, false);
        activity.headerView.setOnClickListener(new AppsStatusNextPageListener(activity));
        ((TextView)activity.headerView.findViewById(R.id.btn_tv)).setText(activity.addButtonTextRes);
        break;
      default:
        activity.headerView = null;
        break;
    }
  }

  private void setMode(int newMode) {
    // Only the locker page moving from the initial pick to the locked list commits choices; each
    // package becomes one update setting APP_IS_LOCKED to 1, matched by name.
    if ((this.pageTarget == 2) && (this.mode == 0) && (newMode == 1))
    {
      if (this.lockedPackages.size() > 0)
      {
        ArrayList operations = new ArrayList();
        for (String packageName : (List<String>)this.lockedPackages) {
          operations.add(ContentProviderOperation.newUpdate(AppsProvider.contentUri).withValue("APP_IS_LOCKED", Integer.valueOf(1)).withSelection("PACKAGE_NAME='" + packageName + "'", null).withYieldAllowed(true).build());
        }
        ContentProviderResult[] results = null;
        // A failed batch leaves the results null, so no LockSettingsChangedEvent is posted.
        try
        {
          results = getContentResolver().applyBatch(AppsProvider.authority, operations);
        }
        catch (RemoteException | OperationApplicationException e)
        {
        }
        if ((results != null) && (results.length > 0)) {
          EventBus.getDefault().post(new LockSettingsChangedEvent());
        }
      }

      // The flag is stored even when nothing was chosen, so a later launch with usage access
      // granted opens straight in mode 1.
      getSharedPreferences("CleanAndroid", MODE_PRIVATE).edit().putBoolean("apps_locker_initialized", true).commit();
    }
    // The mode is set before the load task starts so the task queries with the new mode, and the
    // retry count starts over.
    this.mode = newMode;
    this.loadRetries = 0;
    new AppsLoadTask(this).execute(new Void[0]);
  }

  /**
   * Example: mode 2, lockColumn IS_CLEAN_WHITE, userAppsOnly and keyword "ma" give
   * "(APP_IS_UNINSTALL = 0) AND (PACKAGE_NAME != '<own package>') AND (IS_CLEAN_WHITE = 0) AND
   * (APP_TYPE= 1) AND (APP_NAME LIKE ? )" with argument "%ma%", sorted by localized name. Returns
   * null if the query throws.
   */
  private Cursor queryApps(String keyword) {
    String sortOrder = "APP_NAME COLLATE LOCALIZED ASC";
    String selection = "(APP_IS_UNINSTALL = 0) AND (PACKAGE_NAME != '" + getPackageName() + "')";
    switch (this.mode)
    {
      case 0:
        sortOrder = "APP_IS_RECOMMENDED_LOCK DESC, APP_NAME ASC";
        break;
      case 1:
        selection = selection + " AND (" + this.lockColumn + " = 1)";
        break;
      case 2:
        selection = selection + " AND (" + this.lockColumn + " = 0)";
        break;
      default:
        break;
    }
    if (this.userAppsOnly) {
      selection = selection + " AND (APP_TYPE= 1)";
    }
    String[] selectionArgs = null;
    // The keyword goes in as a bound argument wrapped in wildcards; an empty or null keyword adds
    // no name filter.
    if (!TextUtils.isEmpty(keyword)) {
      selection = selection + " AND (APP_NAME LIKE ? )";
      selectionArgs = new String[] { "%" + keyword + "%" };
    }
    Cursor cursor;
    try {
      cursor = getContentResolver().query(AppsProvider.contentUri, null, selection, selectionArgs, sortOrder);
    } catch (Exception e) {
      e.printStackTrace();
      cursor = null;
    }
    return cursor;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.apps_status_manager_menu, menu);
    this.settingMenuItem = menu.findItem(R.id.setting);
    this.addMenuItem = menu.findItem(R.id.action_add);
    // Menu items exist only from here on; updateMenuVisibility checks them for null when called
    // earlier.
    updateMenuVisibility();
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    // Home in mode 2 steps back to mode 1 and consumes the click; in any other mode it finishes
    // the activity.
    if (id == android.R.id.home) {
      if (this.mode == 2) {
        setMode(1);
        return true;
      }
      finish();
    }
    else if (id == R.id.setting)
      startActivity(new Intent(this, AppLockSettingsActivity.class));
    else if (id == R.id.action_add)
      setMode(this.mode + 1);

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    // getInt also yields 0 when the extras lack PAGE_TARGET, so a missing value ends in the
    // undefined branch.
    this.pageTarget = 0;
    Intent intent = getIntent();
    if (intent != null)
    {
      Bundle extras = intent.getExtras();
      if (extras != null)
        this.pageTarget = extras.getInt("PAGE_TARGET");
      // Only a launch with target "apps_locker" (any case) that carries from_notification reports
      // the notification click.
      if ((intent.getStringExtra("target") != null) && (intent.getStringExtra("target").equalsIgnoreCase("apps_locker")))
      {
        String fromNotification = intent.getStringExtra("from_notification");
        if (fromNotification != null)
        {
          NotificationHelper.setEnabled(this, 115, false);
          EventReporter.reportNotificationClick(this, "app_locker_notice", fromNotification);
          EventLogger.logEvent(this, "notification", "click_notice");
        }
      }
    }
    // finish() does not return, so the layout and first load below still run for an undefined
    // target.
    if (this.pageTarget == 0)
    {
      Log.e("AppsStatusManager", "Page target not defined");
      finish();
    }
    else if (this.pageTarget == 1)
    {
      // The ignore list never uses mode 0 and keeps the activity alive on pause.
      this.mode = 1;
      this.showSettings = false;
      this.notifyOnPause = false;
      this.userAppsOnly = true;
      this.finishOnPause = false;
      this.emptyLoad = false;
      this.lockColumn = "IS_CLEAN_WHITE";
      this.titleResMode0 = R.string.ignore_list;
      this.titleResMode1 = R.string.ignore_list;
      this.titleResMode2 = R.string.add_to_ignore_list;
      this.addButtonTextRes = R.string.add_to_ignore_list;
      this.addedToastRes = R.string.ignore_list_added;
      this.removedToastRes = R.string.ignore_list_removed;
      this.iconOffRes = R.drawable.ic_close_gray;
      this.iconOnRes = R.drawable.ic_add_gray;
    }
    else if (this.pageTarget == 2)
    {
      // Skips the initial pick only when setup was finished before and usage access is currently
      // granted.
      if ((getSharedPreferences("CleanAndroid", MODE_PRIVATE).getBoolean("apps_locker_initialized", false)) && (UsageAccessHelper.hasUsageAccess(this)))
        this.mode = 1;
      else
        this.mode = 0;

      this.showSettings = true;
      this.notifyOnPause = true;
      this.userAppsOnly = false;
      this.finishOnPause = true;
      this.emptyLoad = false;
      this.lockColumn = "APP_IS_LOCKED";
      this.titleResMode0 = R.string.apps_locker;
      this.titleResMode1 = R.string.apps_locker;
      this.titleResMode2 = R.string.apps_locker;
      this.addButtonTextRes = R.string.add;
      this.addedToastRes = R.string.app_locked;
      this.removedToastRes = R.string.app_unlocked;
      this.iconOffRes = R.drawable.ic_app_lock;
      this.iconOnRes = R.drawable.ic_app_unlock;

      if ((intent != null) && (intent.getBooleanExtra("isShowAuthorityPage", false)))
      {
        // Request code 104 is checked in onActivityResult.
        startActivityForResult(new Intent(this, AppLockUsageAccessGuideActivity.class), 104);
      }
    }
    setContentView(R.layout.activity_apps_status_manager);
    this.toolbar = ((Toolbar)findViewById(R.id.toolbar));
    setSupportActionBar(this.toolbar);
    this.toolbar.setNavigationIcon(R.drawable.actionbar_back);
    updateTitle();
    this.marginPx = getResources().getDimensionPixelSize(R.dimen.margin_48);
    this.listView = ((ListView)findViewById(R.id.file_manager_lv));
    this.lockBtnLayout = findViewById(R.id.lock_btn_layout);
    this.lockBtn = findViewById(R.id.lock_btn);
    this.lockAppNumText = ((TextView)findViewById(R.id.lock_app_num));
    this.progressLayout = findViewById(R.id.init_apk_progress_layout);
    this.emptyText = ((TextView)findViewById(R.id.select_file_empty));
    this.searchBoxLayout = ((RelativeLayout)findViewById(R.id.apk_search_box_layout));
    this.searchEdit = ((EditText)findViewById(R.id.app_search_edit));
    this.searchDeleteBtn = ((ImageView)findViewById(R.id.app_search_delete));
    this.searchEdit.addTextChangedListener(new AppsStatusSearchWatcher(this));
    this.searchEdit.setOnKeyListener(new AppsStatusKeyListener(this));
    this.searchDeleteBtn.setOnClickListener(new AppsStatusClearListener(this));
    this.listView.setOnTouchListener(new AppsStatusTouchListener(this));
    // The first load starts only after all views and listeners are bound.
    new AppsLoadTask(this).execute(new Void[0]);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public void onEventMainThread(LockSetupEvent event)
  {
    // Only in mode 0: without usage access the guide opens and the mode stays, otherwise the
    // chosen apps are committed by moving to mode 1.
    if ((this.mode == 0) && (event != null))
    {
      if (!UsageAccessHelper.hasUsageAccess(this))
      {
        startActivity(new Intent(this, AppLockUsageAccessGuideActivity.class));
      }
      else
      {
        setMode(1);
      }
    }
  }

  public void onEventMainThread(FlagHolder event)
  {
    // Only in mode 0: an enabled flag commits and moves to mode 1, a disabled one closes the
    // screen.
    if ((this.mode == 0) && (event != null))
    {
      if (event.enabled)
        setMode(1);
      else
        finish();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = true;
    // In mode 2, Back returns to mode 1 instead of leaving.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.mode == 2))
      setMode(1);
    else
      handled = super.onKeyDown(keyCode, event);

    return handled;
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // The service is started on every pause, whichever page target is shown.
    LockService.start(this);

    // changed is cleared in onResume, so the event is posted only if a toggle succeeded since the
    // last resume.
    if ((this.notifyOnPause) && (this.changed))
      EventBus.getDefault().post(new LockSettingsChangedEvent());

    // The locker page closes itself when it leaves the foreground, except while still in the
    // initial pick.
    if ((!this.finishOnPause) || (this.mode == 0))
      return;

    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Closes the screen when the guide started from onCreate returns and usage access is still
    // missing.
    if ((requestCode == 104) && (!UsageAccessHelper.hasUsageAccess(this)))
      finish();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Starts a fresh change window for onPause to check.
    this.changed = false;
    if (this.pageTarget == 2)
      EventLogger.logEvent(this, "appslocker", "null");
    else
      EventLogger.logEvent(this, "ignorelist", "null");
  }

  /**
   * Only modes 1 and 2 write anything; because a missing entry counts as off, the first toggle of
   * a package here writes 1. Always returns true.
   */
  final boolean toggleLock(String packageName, String appName)
  {
    switch (this.mode) {
      case 1:
      case 2:
      {
        Boolean wasOn;
        if (this.checkedStates.containsKey(packageName)) {
          wasOn = (Boolean)this.checkedStates.get(packageName);
        } else {
          wasOn = Boolean.FALSE;
        }

        ContentValues values = new ContentValues();
        // An app that was on is written 0, one that was off is written 1, and tracking events are
        // sent only on the turn-on path.
        if (wasOn) {
          values.put(this.lockColumn, Integer.valueOf(0));
        }
        else {
          values.put(this.lockColumn, Integer.valueOf(1));
          if (this.pageTarget == 2) {
            String label = appName + "_" + packageName;
            if (this != null) {
              try {
                EventTracker.getInstance(this).sendEvent("applock", label, null);
              }
              catch (Exception e) {
              }
            }
          }
          else if (this.pageTarget == 1) {
            String label = appName + "_" + packageName;
            if (this != null) {
              try {
                EventTracker.getInstance(this).sendEvent("ignorelist", label, null);
              }
              catch (Exception e) {
              }
            }
            EventLogger.logEvent(this, "ignorelist", "add");
          }
        }

        // State, changed and toast follow only when at least one row matched; zero updated rows
        // leaves everything as it was.
        if (getContentResolver().update(AppsProvider.contentUri, values, "PACKAGE_NAME='" + packageName + "'", null) > 0) {
          this.changed = true;
          this.checkedStates.put(packageName, !wasOn);
          // wasOn holds the state before the toggle, so an app that was on shows the removed
          // toast.
          Toast.makeText(this, getString(wasOn.booleanValue() ? this.removedToastRes : this.addedToastRes, appName), Toast.LENGTH_SHORT).show();
        }
        break;
      }
      default:
        break;
    }

    return true;
  }

  /**
   * Hides both items first so each mode starts clean: mode 1 shows add plus settings when
   * showSettings is set, mode 2 shows settings only, mode 0 shows neither.
   */
  final void updateMenuVisibility()
  {
    if (this.settingMenuItem != null) {
      this.settingMenuItem.setVisible(false);
    }

    if (this.addMenuItem != null) {
      this.addMenuItem.setVisible(false);
    }

    switch (this.mode)
    {
    case 1:
      if (this.addMenuItem != null) {
        this.addMenuItem.setVisible(true);
      }

      if ((this.showSettings) && (this.settingMenuItem != null)) {
        this.settingMenuItem.setVisible(true);
      }
      break;

    case 2:
      if ((this.showSettings) && (this.settingMenuItem != null)) {
        this.settingMenuItem.setVisible(true);
      }
      break;

    default:
      break;
    }
  }

  /**
   * A mode outside 0 to 2 leaves the current title unchanged.
   */
  final void updateTitle() {
    switch (this.mode)
    {
      case 0:
        setTitle(this.titleResMode0);
        break;
      case 1:
        setTitle(this.titleResMode1);
        break;
      case 2:
        setTitle(this.titleResMode2);
        break;
      default:
        break;
    }
  }
}
