/*
 * Notification listener that takes clearable notifications from other non-system apps off the
 * status bar and stores them for the summary. It acts only when this app is an enabled listener
 * and quiet mode is on. Each post from a package that AppsManagerUtils.isManagedApp accepts then
 * goes to NotificationSaveTask on a background thread. That task parses the post, cancels it,
 * records it in the static notificationMap and writes it through NotificationProvider. Ongoing or
 * non-clearable posts instead drop any stored entry for the same package and id. notificationMap,
 * keyed by NotificationUtils.buildKey, is shared with NotificationSaveTask and with
 * NotificationUtils.dismissNotification, which looks up the stored content intent there.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

@SuppressLint("NewApi")
public class NotificationMonitorService extends NotificationListenerService {
    /**
     * Maps a package-and-id key to its parsed item, including the item's contentIntent. It is null
     * until onCreate, and the static helpers below check for that. The map is synchronized because
     * save tasks write it from pool threads while other callers read it.
     */
    public static Map notificationMap;

    // Cancels a notification with the API available on the running platform.
    static void cancelNotificationCompat(NotificationMonitorService service, String packageName, String tag, int id, String key) {
        // Before API 21 only the package/tag/id form exists. From 21 the key form is used, which
        // relies on the key that parseNotification fills from API 20 up.
        if (Build.VERSION.SDK_INT < 21) {
            service.cancelNotification(packageName, tag, id);
        } else {
            service.cancelNotification(key);
        }
    }

    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    public void onCreate() {
        super.onCreate();
        // Created anew each time the service is created, so entries from an earlier instance are
        // dropped.
        notificationMap = Collections.synchronizedMap(new HashMap());
    }

    public void onListenerConnected() {
        super.onListenerConnected();
        try {
            // Replays the notifications already showing when the listener binds, so they pass
            // through the same filtering as new posts. Any failure ends the replay silently.
            for (StatusBarNotification notificationPosted : getActiveNotifications()) {
                onNotificationPosted(notificationPosted);
            }
        } catch (Exception ignored) {
        }
    }

    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        try {
            if (statusBarNotification != null) {
                boolean matches = true;
                // Nothing is intercepted below API 18, when this app is not an enabled listener,
                // or when the quiet switch is off.
                if (Build.VERSION.SDK_INT < 18 || !NotificationUtils.isNotificationListenerEnabled(getApplicationContext()) || !NotificationUtils.isQuietModeEnabled(getApplicationContext())) {
                    matches = false;
                }
                if (matches) {
                    Context applicationContext = getApplicationContext();
                    String packageName = statusBarNotification.getPackageName();
                    // Skips this app's own notifications (the summary among them), the android
                    // system package, and any app flagged as system.
                    if (!TextUtils.equals(packageName, applicationContext.getPackageName()) && !TextUtils.equals("android", packageName) && !isSystemApp(applicationContext, packageName)) {
                        // From here on, the flag stays set only for persistent notifications.
                        if (statusBarNotification.isOngoing() || !statusBarNotification.isClearable()) {
                            // A persistent post with the same package and id as a captured one
                            // supersedes it. The map entry and the row are dropped, and the
                            // summary is refreshed only if a row was actually deleted.
                            String key = NotificationUtils.buildKey(statusBarNotification.getPackageName(), statusBarNotification.getId());
                            if (!(NotificationMonitorService.notificationMap == null || ((NotificationAggregationItem) NotificationMonitorService.notificationMap.get(key)) == null)) {
                                NotificationMonitorService.notificationMap.remove(key);
                            }
                            if (NotificationMonitorService.notificationMap != null) {
                                String postedPackageName = statusBarNotification.getPackageName();
                                int id = statusBarNotification.getId();
                                statusBarNotification.getPostTime();
                                if (NotificationDao.deleteNotification(applicationContext, postedPackageName, id)) {
                                    NotificationUtils.sendUpdateBroadcast(this);
                                }
                            }
                        } else {
                            matches = false;
                        }
                        // Only non-persistent posts reach the save path, and only for packages
                        // that AppsManagerUtils.isManagedApp accepts.
                        if (!matches && AppsManagerUtils.isManagedApp(applicationContext, packageName)) {
                            Executors.newCachedThreadPool().execute(new NotificationSaveTask(this, statusBarNotification));
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Removals by the user or the posting app are ignored, so stored rows stay until they are
     * deleted through the DAO, the provider or dismissNotification.
     */
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    /**
     * True when the FLAG_SYSTEM bit is set; a package that is not installed counts as non-system.
     */
    private static boolean isSystemApp(Context context, String packageName) {
        try {
            return (context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null only when title and text are both empty and no text can be read from the
     * content view.
     * Each field is tried as a String first and then as a SpannableString, because getString
     * yields null for a styled value.
     */
    static NotificationAggregationItem parseNotification(StatusBarNotification statusBarNotification) {
        String text = null;
        NotificationAggregationItem notificationAggregationItem = new NotificationAggregationItem();
        String title = null;
        try {
            title = statusBarNotification.getNotification().extras.getString("android.title");
            if (TextUtils.isEmpty(title)) {
                Object titleObject = statusBarNotification.getNotification().extras.get("android.title");
                if (titleObject instanceof SpannableString) {
                    title = titleObject.toString();
                }
            }
        } catch (Exception ignored) {
        }
        try {
            text = statusBarNotification.getNotification().extras.getString("android.text");
            if (TextUtils.isEmpty(text)) {
                Object textObject = statusBarNotification.getNotification().extras.get("android.text");
                if (textObject instanceof SpannableString) {
                    text = textObject.toString();
                }
            }
        } catch (Exception ignored) {
        }
        // Falls back to the content view only when both extras are empty. Its first distinct text
        // becomes the title and the second the body, so texts ["Sale", "50% off"] give title Sale
        // and body 50% off. With a single text the body keeps what the extras gave. No texts at
        // all discards the notification.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
            List<String> texts = extractTexts(statusBarNotification.getNotification());
            if (texts != null && texts.size() > 0) {
                if (texts.size() > 1) {
                    text = texts.get(1);
                    if (text == null) {
                        text = String.valueOf(statusBarNotification.getNotification().tickerText);
                    }
                }
                title = texts.get(0);
            } else {
                return null;
            }
        }
        // The key exists from API 20. Below that it stays null, and cancelNotificationCompat uses
        // package, tag and id instead.
        if (Build.VERSION.SDK_INT >= 20) {
            notificationAggregationItem.key = statusBarNotification.getKey();
        }
        notificationAggregationItem.notificationId = statusBarNotification.getId();
        notificationAggregationItem.packageName = statusBarNotification.getPackageName();
        notificationAggregationItem.postTime = statusBarNotification.getPostTime();
        notificationAggregationItem.text = text;
        notificationAggregationItem.title = title;
        notificationAggregationItem.statusBarNotification = statusBarNotification;
        notificationAggregationItem.tag = statusBarNotification.getTag();
        // Kept so dismissNotification can replay the original tap action.
        notificationAggregationItem.contentIntent = statusBarNotification.getNotification().contentIntent;
        try {
            // 24-hour local time of the post, for example 14:05. If formatting fails, timeText
            // stays unset.
            notificationAggregationItem.timeText = DateFormat.format("HH:mm", new Date(statusBarNotification.getPostTime())).toString();
        } catch (Exception ignored) {
        }
        return notificationAggregationItem;
    }

    // Reads the texts set on the notification's content view through its RemoteViews actions.
    private static List<String> extractTexts(Notification notification) {
        ArrayList result = null;
        if (notification.contentView != null) {
            ArrayList texts = new ArrayList();
            try {
                // RemoteViews keeps its actions in a private field, read here by reflection; if
                // the field is missing or inaccessible, the catch returns null.
                Field declaredField = notification.contentView.getClass().getDeclaredField("mActions");
                declaredField.setAccessible(true);
                for (Parcelable parcelable : (List<Parcelable>) declaredField.get(notification.contentView)) {
                    // Each action is written to a fresh parcel and read back from the start, so
                    // fields come out in the order the action writes them. The first is a leading
                    // int that must equal 2 here, then another int, then the method name.
                    Parcel parcel = Parcel.obtain();
                    parcelable.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    if (parcel.readInt() == 2) {
                        parcel.readInt();
                        String methodName = parcel.readString();
                        if (methodName != null) {
                            if (methodName.equals("setText")) {
                                // For setText one more int precedes the CharSequence value. The
                                // value is trimmed and duplicates are dropped, keeping first-seen
                                // order.
                                parcel.readInt();
                                String value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim();
                                if (!texts.contains(value)) {
                                    texts.add(value);
                                }
                            }
                        }
                    }
                    parcel.recycle();
                }
            } catch (Exception e) {
                // Any failure discards the texts gathered so far and returns null, the same result
                // as having no content view.
                e.printStackTrace();
                return result;
            }
            result = texts;
        }
        return result;
    }

    /**
     * Returns the cached item only when package, id and post time all match, so an entry from a
     * different post under the same package and id is not returned. Gives null when the map is
     * missing or empty.
     */
    public static NotificationAggregationItem findNotification(String packageName, int id, long postTime) {
        NotificationAggregationItem notificationAggregationItem = null;
        if (!(notificationMap == null || notificationMap.isEmpty())) {
            String key = NotificationUtils.buildKey(packageName, id);
            if (notificationMap != null) {
                NotificationAggregationItem candidate = (NotificationAggregationItem) notificationMap.get(key);
                if (candidate != null && candidate.postTime == postTime) {
                    notificationAggregationItem = candidate;
                }
            }
        }
        return notificationAggregationItem;
    }

    /**
     * Does nothing before onCreate, on an empty map, or with an empty key.
     */
    public static void removeNotification(String key) {
        if (notificationMap != null && !notificationMap.isEmpty() && !TextUtils.isEmpty(key)) {
            notificationMap.remove(key);
        }
    }
}
