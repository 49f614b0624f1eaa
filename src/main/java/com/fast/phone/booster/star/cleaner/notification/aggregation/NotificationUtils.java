/*
 * Helpers shared by the listener, the save task and the summary. They cover the quiet-mode switch
 * and white list in the CleanAndroid preferences, a check that this app is an enabled notification
 * listener, the package-and-id key used for notificationMap, and the update signal sent as both a
 * broadcast and an EventBus event. dismissNotification ties these together when the user acts on a
 * stored item. It can reopen the originating app, then removes the map entry and the row and
 * rebuilds the summary.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationUtils {
    public static boolean isQuietModeEnabled(Context context) {
        // Defaults to true, so interception is on until the user turns the switch off.
        return context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getBoolean("quiet_notifications_switch", true);
    }

    public static void setQuietModeEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit().putBoolean("quiet_notifications_switch", enabled).apply();
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String packageName = context.getPackageName();
        // The secure setting is a colon-separated list of flattened component names, such as
        // pkg.one/.ListenerA:pkg.two/.ListenerB. Any entry from this package counts, whichever
        // component it names.
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(listeners)) {
            for (String flattenedName : listeners.split(":")) {
                ComponentName componentName = ComponentName.unflattenFromString(flattenedName);
                if (componentName != null && TextUtils.equals(packageName, componentName.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * id is the provider row id (_id) and notificationId is the posting app's id. Both are needed
     * because the map is keyed by package and notificationId while the row is deleted by _id.
     * Cleanup and the summary rebuild run whether or not launching succeeded.
     */
    public static void dismissNotification(Context context, String packageName, int id, int notificationId, long postTime, boolean launch) {
        String activityName = null;
        NotificationAggregationItem item = NotificationMonitorService.findNotification(packageName, notificationId, postTime);
        launchApp:
        {
            if (launch) {
                if (item != null) {
                    try {
                        // Replaying the stored content intent opens what the original notification
                        // would have opened; success skips the launcher fallback through the
                        // labelled break.
                        item.contentIntent.send();
                        break launchApp;
                    } catch (Exception ignored) {
                    }
                }
                // Falls back to the app's launcher activity.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    // If several launcher activities belong to the package, the last one found is
                    // used. If none does, the class name stays null, the ComponentName constructor
                    // throws, and the exception is only printed.
                    for (int index = 0; index < activities.size(); index++) {
                        ResolveInfo resolveInfo = activities.get(index);
                        if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                            activityName = resolveInfo.activityInfo.name;
                        }
                    }
                    ComponentName componentName = new ComponentName(packageName, activityName);
                    Intent launchIntent = new Intent();
                    launchIntent.setComponent(componentName);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        NotificationMonitorService.removeNotification(buildKey(packageName, notificationId));
        try {
            // Deletes by row id only, so other rows for the same package and notificationId
            // remain.
            context.getContentResolver().delete(NotificationProvider.CONTENT_URI, "_id = " + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuilds directly instead of through sendUpdateBroadcast, so no NotificationUpdateEvent
        // is posted for a dismissal.
        NotificationAggregator.showAggregateNotification(context);
    }

    /**
     * Returns the stored JSON array of package names or, if none was ever stored, the built-in
     * default list. Gives null for a null context, an empty stored string or malformed JSON. A bad
     * entry anywhere discards the whole set rather than returning part of it.
     */
    public static Set<String> getWhiteList(Context context) {
        if (context == null) {
            return null;
        }
        Set packages = new HashSet();
        String json = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getString("KEY_NOTIFICATION_WHITE_LIST", "[\"codematics.universal.tv.remote.control\",\"com.amazon.kindle\",\"com.amazon.mp3\",\"com.android.chrome\",\"com.aol.mobile.aolapp\",\"com.apalon.myclockfree\",\"com.apple.android.music\",\"com.cnn.mobile.android.phone\",\"com.espn.score_center\",\"com.facebook.katana\",\"com.facebook.moments\",\"com.facebook.orca\",\"com.foxnews.android\",\"com.gau.go.launcherex.gowidget.weatherwidget\",\"com.google.android.apps.fireball\",\"com.google.android.apps.genie.geniewidget\",\"com.google.android.apps.messaging\",\"com.google.android.apps.photos\",\"com.google.android.apps.tachyon\",\"com.google.android.apps.youtube.music\",\"com.google.android.talk\",\"com.handmark.sportcaster\",\"com.hitwe.android\",\"com.imo.android.imoim\",\"com.instagram.android\",\"com.instagram.layout\",\"com.jb.gosms\",\"com.linkedin.android\",\"com.mobilesrepublic.appy\",\"com.oovoo\",\"com.pandora.android\",\"com.particlenews.newsbreak\",\"com.paypal.android.p2pmobile\",\"com.pinger.textfree\",\"com.podcast.podcasts\",\"com.reddit.frontpage\",\"com.scee.psxandroid\",\"com.sgiggle.production\",\"com.skype.raider\",\"com.snapchat.android\",\"com.spotify.music\",\"com.squareup.cash\",\"com.ss.android.article.master\",\"com.tencent.minihd.qq\",\"com.tencent.mm\",\"com.tencent.mobileqq\",\"com.tencent.mobileqqi\",\"com.tencent.qqlite\",\"com.truecaller\",\"com.twitter.android\",\"com.ubercab\",\"com.viber.voip\",\"com.weather.Weather\",\"com.whatsapp\",\"com.yahoo.mobile.client.android.mail\",\"com.zumobi.msnbc\",\"jp.naver.line.android\",\"kik.android\",\"org.telegram.messenger\",\"ru.mail\", \"com.microsoft.office.outlook\",\"com.contextlogic.wish\",\"com.ebay.mobile\",\"com.badoo.mobile\",\"com.pinterest\",\"de.web.mobile.android.mail\",\"com.pof.android\",\"com.walmart.android\",\"net.lovoo.android\",\"com.orange.mail.fr\",\"com.offerup\",\"co.happybits.marcopolo\",\"com.taggedapp\"]");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    packages.add(jsonArray.getString(i));
                }
                return packages;
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    /**
     * For example, buildKey("com.example", 7) gives "com.example_7".
     */
    public static String buildKey(String packageName, int id) {
        return packageName + "_" + id;
    }

    /**
     * The broadcast action matches the filter that NotificationAggregator.start registers, which
     * triggers the summary rebuild. The EventBus post reaches subscribers in the same process. A
     * null context sends neither.
     */
    public static void sendUpdateBroadcast(Context context) {
        if (context != null) {
            context.sendBroadcast(new Intent("com.fast.phone.booster.star.cleaner.action.UPDATE_AGGRATE_NOTIFICATION"));
            EventBus.getDefault().post(new NotificationUpdateEvent());
        }
    }
}
