/*
 * Looks up the Resources of a given activity through PackageManager and keeps them with its
 * package name.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class ActivityResources {
    public String packageName;
    public Resources resources;

    public ActivityResources(Context context, String packageName, String activityName) {
        try {
            this.packageName = packageName;
            // Any exception is swallowed, so on failure packageName is still set but resources
            // stays null and callers must check it.
            this.resources = context.getPackageManager().getResourcesForActivity(new ComponentName(packageName, activityName));
        } catch (PackageManager.NameNotFoundException unused) {
        } catch (Exception unused) {
        }
    }
}
