/*
 * Opens the database behind the applist table at schema version 15, creating it whole on a fresh
 * install and adding columns to older files. onUpgrade branches on the stored version and runs
 * only the steps that version lacks, following each ALTER with a back-fill of the new column. The
 * back-fill helpers write with update calls keyed on PACKAGE_NAME, so they only touch rows already
 * present. Each helper swallows its own exceptions, so a failed back-fill leaves its column at the
 * default 0.
 */
package com.fast.phone.booster.star.cleaner.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AppListDbHelper extends SQLiteOpenHelper {
    public static final String APP_LAST_MODI = "APP_LAST_MODI";
    static final String APP_IS_LOCKED = "APP_IS_LOCKED";
    static final String APP_IS_RECOMMENDED_LOCK = "APP_IS_RECOMMENDED_LOCK";
    static final String APP_IS_INTERCEPT_NOTIFICATION = "APP_IS_INTERCEPT_NOTIFICATION";
    /**
     * Used by the back-fill helpers; AppListManager and AppsProvider write the literal applist
     * instead, so renaming the table means changing those too.
     */
    static final String APPS_TABLE_NAME = "applist";
    private Context context;
    AppListDbHelper(Context context) {
        // Opening a file stored at a lower version calls onUpgrade with that version as
        // oldVersion.
        super(context, "fastuninstaller", null, 15);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Fresh installs get all flag columns at once, each defaulting to 0, so there is no
        // back-fill to run here.
        db.execSQL("CREATE TABLE applist (_id INTEGER PRIMARY KEY,APP_NAME TEXT,PACKAGE_NAME TEXT,APP_VERSION TEXT,APP_SIZE TEXT, APP_SIZE_VALUE LONG, APP_LAST_MODI TEXT, APP_LAST_MODI_VALUE LONG, APP_IMAGE TEXT,APP_APK_PATH TEXT, APP_IS_PREINSTALL TEXT, APP_TYPE INTEGER, APP_UPDATE_TYPE INTEGER, IS_CLEAN_WHITE INTEGER,APP_IS_UNINSTALL INTEGER DEFAULT 0, APP_IS_LOCKED INTEGER DEFAULT 0, APP_IS_RECOMMENDED_LOCK INTEGER DEFAULT 0, APP_IS_INTERCEPT_NOTIFICATION INTEGER DEFAULT 0 )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each branch begins at the first column its version lacks and then repeats every later
        // step, so a version 11 file runs the longest chain and a version 14 file only adds
        // APP_IS_INTERCEPT_NOTIFICATION. A version 13 file keeps its APP_TYPE values, since
        // updateInstallTypes runs only for 12 and below.
        if (oldVersion < 12) {
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_UNINSTALL INTEGER DEFAULT 0 ;");
            updateInstallTypes(db);
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_LOCKED INTEGER DEFAULT 0; ");
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_RECOMMENDED_LOCK INTEGER DEFAULT 0; ");
            // Must follow the ALTER that creates APP_IS_RECOMMENDED_LOCK, since the helper's
            // updates write that column; run earlier, the first update throws and no row is
            // flagged.
            addRecommendedLockFlags(db);
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_INTERCEPT_NOTIFICATION INTEGER DEFAULT 0; ");
            addInterceptNotificationFlags(db);
        } else if (oldVersion == 12) {
            updateInstallTypes(db);
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_LOCKED INTEGER DEFAULT 0; ");
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_RECOMMENDED_LOCK INTEGER DEFAULT 0; ");
            addRecommendedLockFlags(db);
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_INTERCEPT_NOTIFICATION INTEGER DEFAULT 0; ");
            addInterceptNotificationFlags(db);
        } else if (oldVersion == 13) {
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_LOCKED INTEGER DEFAULT 0; ");
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_RECOMMENDED_LOCK INTEGER DEFAULT 0; ");
            addRecommendedLockFlags(db);
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_INTERCEPT_NOTIFICATION INTEGER DEFAULT 0; ");
            addInterceptNotificationFlags(db);
        } else if (oldVersion == 14) {
            db.execSQL("ALTER TABLE applist ADD COLUMN APP_IS_INTERCEPT_NOTIFICATION INTEGER DEFAULT 0; ");
            addInterceptNotificationFlags(db);
        }
    }

    /**
     * Recomputes APP_TYPE for every stored package (0 for this app, 2 when the installed flags
     * include FLAG_SYSTEM, 1 otherwise) and updates only rows whose stored value differs. The
     * return value is always true.
     */
    private boolean updateInstallTypes(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.query(APPS_TABLE_NAME, new String[]{"PACKAGE_NAME", "APP_TYPE"}, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                PackageManager pm = this.context.getPackageManager();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    boolean isSystemApp;
                    String pkgName = cursor.getString(cursor.getColumnIndex("PACKAGE_NAME"));
                    int storedType = cursor.getInt(cursor.getColumnIndex("APP_TYPE"));
                    // getPackageInfo throws for a package that is no longer installed, and the
                    // catch below then ends the whole loop, so later rows keep their old APP_TYPE.
                    if ((pm.getPackageInfo(pkgName, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        isSystemApp = true;
                    } else {
                        isSystemApp = false;
                    }
                    int updatedType = isSystemApp ? 2 : 1;
                    // Checked after the system test so it overrides it: a row for this app stored
                    // as 1 computes 1, is changed to 0 here, and is then updated.
                    if (pkgName.equalsIgnoreCase(this.context.getPackageName())) {
                        updatedType = 0;
                    }
                    if (storedType != updatedType) {
                        ContentValues typeValue = new ContentValues();
                        typeValue.put("APP_TYPE", Integer.valueOf(updatedType));
                        db.update(APPS_TABLE_NAME, typeValue, "PACKAGE_NAME=?", new String[]{pkgName});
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
        return true;
    }

    /**
     * Sets APP_IS_RECOMMENDED_LOCK to 1 for each package in the recommended set; a package with no
     * row matches nothing and is skipped, and every other row keeps 0.
     */
    private boolean addRecommendedLockFlags(SQLiteDatabase db) {
        try {
            HashSet set = AppsManagerUtils.getRecommendedLockApps(this.context);
            if (!set.isEmpty()) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    ContentValues lockValue = new ContentValues();
                    lockValue.put(APP_IS_RECOMMENDED_LOCK, Integer.valueOf(1));
                    db.update(APPS_TABLE_NAME, lockValue, "PACKAGE_NAME=?", new String[]{packageName});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same pattern for APP_IS_INTERCEPT_NOTIFICATION, taking its packages from the notification
     * white list.
     */
    private boolean addInterceptNotificationFlags(SQLiteDatabase db) {
        try {
            Set set = NotificationUtils.getWhiteList(this.context);
            if (!set.isEmpty()) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    ContentValues interceptNotification = new ContentValues();
                    interceptNotification.put(APP_IS_INTERCEPT_NOTIFICATION, 1);
                    db.update(APPS_TABLE_NAME, interceptNotification, "PACKAGE_NAME=?", new String[]{packageName});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
