/*
 * Click handler for the lock icon of one apps-list row. It asks the activity to toggle the lock
 * for the captured package and label, then redraws that row's lock icon, so the icon is refreshed
 * only after the toggle.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppActionClickListener implements View.OnClickListener {

    final AppsStatusAdapter adapter;

    final String packageName;

    final String label;

    final AppsStatusViewHolder holder;

    AppActionClickListener(AppsStatusAdapter adapter, String packageName, String label, AppsStatusViewHolder holder) {
        super();

        this.adapter = adapter;
        this.packageName = packageName;
        this.label = label;
        this.holder = holder;
    }

    public final void onClick(View v) {
        adapter.activity.toggleLock(packageName, label);
        adapter.setLockIcon(holder.lockButton, packageName);
    }
}
