/*
 * Keeps the applist table in step with the installed packages while carrying user flags across
 * each rebuild. syncAppList first reads the table through AppsProvider; with rows present and no
 * recache asked, it only refreshes the remote notification white list. Otherwise it saves the
 * clean-white, locked and intercept-notification package sets from the old rows, loads a bean per
 * installed package, deletes every row, and inserts the new list in one transaction, setting each
 * flag from those sets. On success it records APPS_DB_INITED and calls each registered
 * AppListListener.
 */
package com.fast.phone.booster.star.cleaner.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.bean.AppBean;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotifyWhiteListConfig;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fw.basemodules.k.StatsReporter;
import com.fw.basemodules.k.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppListManager {

    /**
     * Created lazily by the first getInstance call; later calls ignore their Context and return
     * this instance.
     */
    private static AppListManager instance;
    private Context context;
    /**
     * notifyListeners casts every element to AppListListener, so any other object added here
     * throws ClassCastException during a sync.
     */
    public List listeners = new ArrayList();

    private AppListManager(Context context) {
        // The application context keeps the long-lived singleton from holding on to whichever
        // Activity first called getInstance.
        this.context = context.getApplicationContext();
    }

    public static AppListManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppListManager(context);
        }
        return instance;
    }

    /**
     * Synchronized on the instance, so two syncs never interleave their delete and insert.
     * AppListSyncTask passes false and ForcedAppListSyncTask passes true.
     */
    final synchronized void syncAppList(boolean recache) {
        HashSet ignoreSet = new HashSet();
        HashSet lockedSet = new HashSet();
        HashSet notificationCleanSet = new HashSet();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(AppsProvider.contentUri, null, null, null, null);
            // An empty table or null cursor falls through to a full build even when recache is
            // false, which is how an empty database gets filled.
            if (cursor != null && cursor.getCount() > 0 && !recache) {
                // The list is already stored; only the notification white list may need a refresh
                fetchNotificationWhiteList();
                return;
            }
            // Flags exist only in the rows about to be deleted, so they are copied into the three
            // sets first; a flagged package that is no longer installed gets no new row, so its
            // flag is dropped.
            if (cursor != null && cursor.getCount() > 0 && recache) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("IS_CLEAN_WHITE")) == 1) {
                        ignoreSet.add(packageName);
                    }
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(AppListDbHelper.APP_IS_LOCKED)) == 1) {
                        lockedSet.add(packageName);
                    }
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(AppListDbHelper.APP_IS_INTERCEPT_NOTIFICATION)) == 1) {
                        notificationCleanSet.add(packageName);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Set installedPackages = StatsReporter.getInstalledPackages(context);
        installedPackages.size();
        notifyBeforeSync();
        // An empty installed set ends the sync before clearAppList, so the stored rows stay as
        // they were.
        if (installedPackages != null && installedPackages.size() == 0) {
            notifyNoChange();
        } else {
            List appBeanList = new ArrayList();
            for (String packageName : (Set<String>) installedPackages) {
                // All beans load before clearAppList runs, so the table is not left empty while
                // packages are still being read.
                AppBean appBean = AppsManagerUtils.loadAppBean(context, packageName);
                appBeanList.add(appBean);
                installedPackages.size();
                notifyPerApp();
            }
            // Goes through AppsProvider, which sends a change notice for the table URI; if
            // saveAppList then fails, the table stays empty until the next sync.
            clearAppList();
            SharedPreferences defaultPrefs = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
            // One-time seeding: the default ignore list is merged only on the first rebuild, and
            // the flag is committed synchronously so later rebuilds carry over only what the table
            // held. The notification white list below is seeded the same way under its own flag.
            if (!defaultPrefs.getBoolean("added_default_ignore_list_apps", false)) {
                HashSet<String> defaultIgnoreSet = AppsManagerUtils.getDefaultIgnoreList(context);
                ignoreSet.addAll(defaultIgnoreSet);
                defaultPrefs.edit().putBoolean("added_default_ignore_list_apps", true).commit();
            }
            if (!defaultPrefs.getBoolean("added_default_notification_white_list", false)) {
                Set whiteList = NotificationUtils.getWhiteList(context);
                notificationCleanSet.addAll(whiteList);
                defaultPrefs.edit().putBoolean("added_default_notification_white_list", true).commit();
            }
            // Recommended-lock flags are not carried over but recomputed from
            // getRecommendedLockApps on every rebuild.
            boolean success = saveAppList(appBeanList, ignoreSet, lockedSet, notificationCleanSet, AppsManagerUtils.getRecommendedLockApps(context));
            if (success) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("APPS_DB_INITED", true).apply();
                notifyListeners();
            } else {
                notifyNoChange();
            }
            // A forced rebuild skips the white-list fetch; the light path reaches this only when
            // the table was empty.
            if (!recache) {
                fetchNotificationWhiteList();
            }
        }
    }

    /**
     * Requests the notification white list at most once per timeout window; with nothing stored,
     * the defaults of time 0 and timeout 86,400,000 ms make the first call request. A non-empty
     * reply is decrypted, its list and timeOut are stored, and the list is handed to
     * AppsManagerUtils. Any exception is dropped without logging and leaves the request time
     * unchanged, so the next call tries again.
     */
    private void fetchNotificationWhiteList() {
        try {
            SharedPreferences prefs = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
            long lastRequestTime = prefs.getLong("NOTIFICATION_WHITE_LIST_LAST_REQUEST_TIME", 0);
            long timeOut = prefs.getLong("NOTIFICATION_WHITE_LIST_LAST_TIMEOUT ", 86400000);
            // The test is strictly greater: with a 3,600,000 ms timeout, a call exactly 3,600,000
            // ms after the last request does not fetch, while one 1 ms later does.
            if (System.currentTimeMillis() - lastRequestTime > timeOut) {
                String configJson = (String) new NotifyWhiteListConfig(context).request();
                if (!TextUtils.isEmpty(configJson)) {
                    String decryptStr = new StringCipher().decrypt(configJson, -15);
                    JSONObject dataObj = new JSONObject(decryptStr).optJSONObject("data");
                    JSONArray pkgNames = dataObj.optJSONArray("list");
                    long newTimeOut = dataObj.optLong("timeOut");
                    prefs.edit().putString("KEY_NOTIFICATION_WHITE_LIST", pkgNames.toString()).putLong("NOTIFICATION_WHITE_LIST_LAST_REQUEST_TIME", System.currentTimeMillis()).putLong("NOTIFICATION_WHITE_LIST_LAST_TIMEOUT ", newTimeOut).apply();
                    AppsManagerUtils.saveNotificationWhiteList(context, pkgNames);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts one row per bean in a single transaction, so either every row lands or none does;
     * each flag column is 1 when the package is in the matching set and 0 otherwise. Returns false
     * after printing any exception.
     */
    private boolean saveAppList(List list, HashSet ignoreSet, HashSet lockedSet, HashSet notificationCleanSet, HashSet recommendedSet) {
        SQLiteDatabase db = null;
        try {
            // A separate helper on the same file, not AppsProvider, so these inserts send no
            // content change notice.
            db = new AppListDbHelper(context).getWritableDatabase();
            db.beginTransaction();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AppBean appBean = (AppBean) it.next();
                ContentValues values = new ContentValues();
                values.put("APP_NAME", appBean.name);
                values.put("PACKAGE_NAME", appBean.packageName);
                values.put("APP_VERSION", appBean.version);
                values.put("APP_SIZE", appBean.sizeText);
                values.put("APP_LAST_MODI_VALUE", Long.valueOf(appBean.lastModifiedValue));
                values.put(AppListDbHelper.APP_LAST_MODI, appBean.lastModified);
                values.put("APP_SIZE_VALUE", Long.valueOf(appBean.size));
                values.put("APP_APK_PATH", appBean.apkPath);
                values.put("APP_TYPE", Integer.valueOf(appBean.appType));
                if (ignoreSet.contains(appBean.packageName)) {
                    values.put("IS_CLEAN_WHITE", Integer.valueOf(1));
                } else {
                    values.put("IS_CLEAN_WHITE", Integer.valueOf(0));
                }
                if (lockedSet.contains(appBean.packageName)) {
                    values.put(AppListDbHelper.APP_IS_LOCKED, Integer.valueOf(1));
                } else {
                    values.put(AppListDbHelper.APP_IS_LOCKED, Integer.valueOf(0));
                }
                if (recommendedSet.contains(appBean.packageName)) {
                    values.put(AppListDbHelper.APP_IS_RECOMMENDED_LOCK, Integer.valueOf(1));
                } else {
                    values.put(AppListDbHelper.APP_IS_RECOMMENDED_LOCK, Integer.valueOf(0));
                }
                if (notificationCleanSet.contains(appBean.packageName)) {
                    values.put(AppListDbHelper.APP_IS_INTERCEPT_NOTIFICATION, Integer.valueOf(1));
                } else {
                    values.put(AppListDbHelper.APP_IS_INTERCEPT_NOTIFICATION, Integer.valueOf(0));
                }
                db.insert("applist", null, values);
            }
            // Ending here commits before returning; the finally block only ends a transaction
            // still open after an exception, which rolls it back, and closes this connection
            // either way.
            db.setTransactionSuccessful();
            db.endTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                db.close();
            }
        }
    }

    private boolean clearAppList() {
        try {
            context.getContentResolver().delete(AppsProvider.contentUri, null, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void notifyBeforeSync() {
        if (listeners != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    private void notifyPerApp() {
        if (listeners != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    private void notifyNoChange() {
        if (listeners != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * Runs on the syncing thread with the manager's lock still held, since syncAppList is
     * synchronized.
     */
    private void notifyListeners() {
        if (listeners != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((AppListListener) it.next()).onAppListChanged();
            }
        }
    }
}
