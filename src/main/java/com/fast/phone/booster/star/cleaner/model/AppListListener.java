/*
 * Callback AppListManager invokes after the stored app list is rebuilt.
 */
package com.fast.phone.booster.star.cleaner.model;

public interface AppListListener {
    void onAppListChanged();
}
