/*
 * Click handler for a row's checkbox that flips the row's package in or out of the activity's
 * lockedPackages set. After the flip it refreshes the activity's lock button. It then sets the
 * checkbox from the set's membership, so the box matches the set rather than its own toggled
 * state.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppToggleClickListener implements View.OnClickListener {

    final AppsStatusAdapter adapter;

    final String packageName;

    final AppsStatusViewHolder holder;

    AppToggleClickListener(AppsStatusAdapter adapter, String packageName, AppsStatusViewHolder holder) {
        super();

        this.adapter = adapter;
        this.packageName = packageName;
        this.holder = holder;
    }

    public final void onClick(View v) {
        if (adapter.activity.lockedPackages.contains(packageName)) {
            adapter.activity.lockedPackages.remove(packageName);
        } else {
            adapter.activity.lockedPackages.add(packageName);
        }

        AppsStatusManagerActivity.updateLockButton(adapter.activity);

        holder.checkBox.setChecked(adapter.activity.lockedPackages.contains(packageName));
    }
}
