/*
 * A checkbox click adds the package to lockedPackages or removes it, refreshes the activity's lock
 * button, and then sets the checkbox from the set.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsStatusCheckListener
  implements View.OnClickListener
{
  final AppsStatusAdapter adapter;
  final String packageName;
  final AppsStatusViewHolder viewHolder;
  
  AppsStatusCheckListener(AppsStatusAdapter adapter, String packageName, AppsStatusViewHolder viewHolder)
  {
    this.adapter = adapter;
    this.packageName = packageName;
    this.viewHolder = viewHolder;
  }
  
  public final void onClick(View view)
  {
    if (adapter.activity.lockedPackages.contains(packageName)) {
      adapter.activity.lockedPackages.remove(packageName);
    } else {
      adapter.activity.lockedPackages.add(packageName);
    }
    // The lock button is refreshed after the set changes so it matches the new count.
    AppsStatusManagerActivity.updateLockButton(adapter.activity);
    // The checkbox takes its state from the set, not from the view's own toggle, so the box and
    // the set cannot disagree.
    viewHolder.checkBox.setChecked(adapter.activity.lockedPackages.contains(packageName));
  }
}
