/*
 * init builds one description string and stores it in the static instance, replacing any earlier
 * one. It must run before instance is read, which is null until then.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * The client description appended to feedback mails: app version, device and screen.
 */
public final class FeedbackInfo {
    static FeedbackInfo instance;
    String clientInfo;

    static void init(Context context) {
        FeedbackInfo info = new FeedbackInfo();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The shape is: package versionName(versionCode); brand model; Android release (sdk);
        // locale; widthxheight densitydpi.
        info.clientInfo = context.getPackageName() + " " + AppUtils.getVersionName(context) + "("
                + AppUtils.getVersionCode(context) + "); " + Build.BRAND + " " + Build.MODEL + "; Android "
                + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + "); " + Locale.getDefault() + "; "
                + dm.widthPixels + "x" + dm.heightPixels + " " + dm.densityDpi + "dpi";
        instance = info;
    }
}
