/*
 * Keeps the apps table in AppsProvider in step with package installs and removals. On an install
 * it loads the package's details. Depending on how many rows already match, it updates the row,
 * rebuilds it or inserts one, then posts AppsRefreshEvent. On a removal that is not part of an
 * update, it marks the row uninstalled and posts AppsDelayedRefreshEvent. From API 18 it also
 * drops the package's entries from NotificationMonitorService's map and from NotificationProvider,
 * then sends an update broadcast. Any exception stops handling without leaving onReceive.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.bean.AppBean;
import com.fast.phone.booster.star.cleaner.event.AppsRefreshEvent;
import com.fast.phone.booster.star.cleaner.event.AppsDelayedRefreshEvent;
import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationMonitorService;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationProvider;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UninstallReceiver extends BroadcastReceiver {
   /**
    * Keys are collected first and removed afterwards, so the map is not changed while its entry
    * iterator runs, which would throw ConcurrentModificationException. A key is the package name,
    * "_" and the notification id, so "com.a" removes "com.a_7" but not "com.ab_7".
    */
   private static void removeNotificationsFor(String pkgName) {
      // Nothing is done for a null or empty map or for an empty package name.
      if((NotificationMonitorService.notificationMap != null) && (!NotificationMonitorService.notificationMap.isEmpty()) && (!TextUtils.isEmpty(pkgName))) {
         List<String> removeList = new ArrayList();
         Iterator iterator = NotificationMonitorService.notificationMap.entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // lastIndexOf('_') cuts at the final underscore, so a name with underscores of its own
            // still matches whole; for example, "com.my_app_7" yields "com.my_app".
            if (((String) entry.getKey()).substring(0, ((String) entry.getKey()).lastIndexOf('_')).equals(pkgName)) {
               removeList.add((String) entry.getKey());
            }
         }

         if(!removeList.isEmpty()) {
            Iterator iterator2 = removeList.iterator();

            while (iterator2.hasNext()) {
               NotificationMonitorService.notificationMap.remove(iterator2.next());
            }
         }

      }
   }

   public void onReceive(Context context, Intent intent) {
      // Only add and remove broadcasts that carry a data URI are handled, and the action match
      // ignores case.
      if(intent != null && ("android.intent.action.PACKAGE_ADDED".equalsIgnoreCase(intent.getAction()) || "android.intent.action.PACKAGE_REMOVED".equalsIgnoreCase(intent.getAction())) && intent.getData() != null) {
         String dataString = intent.getData().toString();
         if(dataString.startsWith("package:")) {
            // For example, "package:com.a" leaves "com.a".
            String pkgName = dataString.substring("package:".length());
            // The package is skipped when the literal ends with pkgName, that is, for its full
            // name or any tail of it.
            if(!"com.fw.appshare".endsWith(pkgName)) {
               try {
                  AppBean appBean;
                  if("android.intent.action.PACKAGE_ADDED".equalsIgnoreCase(intent.getAction())) {
                     appBean = AppsManagerUtils.loadAppBean(context, pkgName);
                     // On a null bean nothing is written or posted.
                     if(appBean == null) {
                        return;
                     }

                     // The match count picks the branch: one row is updated in place, several are
                     // replaced by one, and none gets a new row.
                     Cursor cursor = context.getContentResolver().query(AppsProvider.contentUri, null, "PACKAGE_NAME=?", new String[]{pkgName}, null);
                     ContentValues contentValues;
                     int intercepted;
                     // Only the version, size, date and path fields change, plus APP_UPDATE_TYPE
                     // 1, so the stored name, type and user flags such as IS_CLEAN_WHITE stay as
                     // they are.
                     if(cursor != null && cursor.getCount() == 1) {
                        contentValues = new ContentValues();
                        contentValues.put("APP_VERSION", appBean.version);
                        contentValues.put("APP_SIZE", appBean.sizeText);
                        contentValues.put("APP_LAST_MODI_VALUE", Long.valueOf(appBean.lastModifiedValue));
                        contentValues.put("APP_LAST_MODI", appBean.lastModified);
                        contentValues.put("APP_SIZE_VALUE", Long.valueOf(appBean.size));
                        contentValues.put("APP_APK_PATH", appBean.apkPath);
                        contentValues.put("APP_IS_UNINSTALL", Integer.valueOf(0));
                        contentValues.put("APP_UPDATE_TYPE", Integer.valueOf(1));
                        context.getContentResolver().update(AppsProvider.contentUri, contentValues, "PACKAGE_NAME=?", new String[]{pkgName});
                     } else if(cursor != null && cursor.getCount() > 1) {
                        // The first row's IS_CLEAN_WHITE and APP_IS_INTERCEPT_NOTIFICATION are
                        // read before every matching row is deleted. They are then written into
                        // the single fresh row, so those choices survive; for example, three rows
                        // for "com.a" become one that keeps the first row's flags.
                        cursor.moveToFirst();
                        int cleanWhite = cursor.getInt(cursor.getColumnIndex("IS_CLEAN_WHITE"));
                        int interceptNotification = cursor.getInt(cursor.getColumnIndex("APP_IS_INTERCEPT_NOTIFICATION"));
                        context.getContentResolver().delete(AppsProvider.contentUri, "PACKAGE_NAME=?", new String[]{pkgName});
                        contentValues = new ContentValues();
                        contentValues.put("APP_NAME", appBean.name);
                        contentValues.put("PACKAGE_NAME", appBean.packageName);
                        contentValues.put("APP_VERSION", appBean.version);
                        contentValues.put("APP_SIZE", appBean.sizeText);
                        contentValues.put("APP_LAST_MODI_VALUE", Long.valueOf(appBean.lastModifiedValue));
                        contentValues.put("APP_LAST_MODI", appBean.lastModified);
                        contentValues.put("APP_SIZE_VALUE", Long.valueOf(appBean.size));
                        contentValues.put("APP_APK_PATH", appBean.apkPath);
                        contentValues.put("APP_TYPE", Integer.valueOf(appBean.appType));
                        contentValues.put("APP_IS_UNINSTALL", Integer.valueOf(0));
                        contentValues.put("IS_CLEAN_WHITE", Integer.valueOf(cleanWhite));
                        contentValues.put("APP_UPDATE_TYPE", Integer.valueOf(1));
                        contentValues.put("APP_IS_INTERCEPT_NOTIFICATION", Integer.valueOf(interceptNotification));
                        context.getContentResolver().insert(AppsProvider.contentUri, contentValues);
                     } else {
                        // A package with no row gets IS_CLEAN_WHITE 0 and APP_UPDATE_TYPE 0, plus
                        // an intercept flag of 1 or 0 from shouldInterceptNotification.
                        contentValues = new ContentValues();
                        contentValues.put("APP_NAME", appBean.name);
                        contentValues.put("PACKAGE_NAME", appBean.packageName);
                        contentValues.put("APP_VERSION", appBean.version);
                        contentValues.put("APP_SIZE", appBean.sizeText);
                        contentValues.put("APP_LAST_MODI_VALUE", Long.valueOf(appBean.lastModifiedValue));
                        contentValues.put("APP_LAST_MODI", appBean.lastModified);
                        contentValues.put("APP_SIZE_VALUE", Long.valueOf(appBean.size));
                        contentValues.put("APP_APK_PATH", appBean.apkPath);
                        contentValues.put("APP_TYPE", Integer.valueOf(appBean.appType));
                        contentValues.put("APP_IS_UNINSTALL", Integer.valueOf(0));
                        contentValues.put("IS_CLEAN_WHITE", Integer.valueOf(0));
                        contentValues.put("APP_UPDATE_TYPE", Integer.valueOf(0));
                        intercepted = AppsManagerUtils.shouldInterceptNotification(context, appBean.packageName) ? 1 : 0;
                        contentValues.put("APP_IS_INTERCEPT_NOTIFICATION", Integer.valueOf(intercepted));
                        context.getContentResolver().insert(AppsProvider.contentUri, contentValues);
                     }

                     // The cursor is closed only after the branch ends, because the many-row
                     // branch still reads from it.
                     if(cursor != null) {
                        cursor.close();
                     }

                     // Posted for first installs and for updates alike.
                     EventBus.getDefault().post(new AppsRefreshEvent());
                  } else if("android.intent.action.PACKAGE_REMOVED".equalsIgnoreCase(intent.getAction()) && !intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                     // Removal only sets APP_IS_UNINSTALL to 1 and keeps the row. A later install
                     // then takes the one-row branch and keeps its settings. The removal ahead of
                     // an update (flagged REPLACING) changes nothing, as the app stays installed.
                     ContentValues uninstallValues = new ContentValues();
                     uninstallValues.put("APP_IS_UNINSTALL", Integer.valueOf(1));
                     // Every row with this name is marked, duplicates included.
                     context.getContentResolver().update(AppsProvider.contentUri, uninstallValues, "PACKAGE_NAME=?", new String[]{pkgName});
                     // Removals post AppsDelayedRefreshEvent rather than the AppsRefreshEvent used
                     // for installs.
                     EventBus.getDefault().post(new AppsDelayedRefreshEvent());
                     if(Build.VERSION.SDK_INT >= 18) {
                        // The in-memory map is cleared first, then the stored rows, and the
                        // broadcast goes last.
                        removeNotificationsFor(pkgName);

                        try {
                           String selection = "pkg = ?";
                           // A failed delete of stored rows is only logged, so the update broadcast
                           // still runs.
                           context.getContentResolver().delete(NotificationProvider.CONTENT_URI, selection, new String[]{pkgName});
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        NotificationUtils.sendUpdateBroadcast(context);
                     }
                  }
               } catch (Exception e) {
                  // The AppsProvider changes made before the exception stay, and nothing after it
                  // runs, including the events.
                  ;
               }

            }
         }
      }
   }
}
