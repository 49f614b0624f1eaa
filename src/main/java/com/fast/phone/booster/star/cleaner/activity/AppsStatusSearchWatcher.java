package com.fast.phone.booster.star.cleaner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box watcher. Every text change, clearing included, runs a search.
 */
final class AppsStatusSearchWatcher
  implements TextWatcher
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusSearchWatcher(AppsStatusManagerActivity paramAppsStatusManagerActivity)
  {
    activity = paramAppsStatusManagerActivity;
  }
  
  public final void afterTextChanged(Editable paramEditable)
  {
    // Reads the field itself rather than the Editable argument.
    String query = activity.searchEdit.getText().toString();
    AppsStatusManagerActivity.filterApps(activity, query);
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramStart, int paramCount, int paramAfter) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramStart, int paramBefore, int paramCount)
  {
    if (paramCharSequence.length() > 0) {
      activity.searchDeleteBtn.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the button's space, so the box does not shift while
      // typing.
      activity.searchDeleteBtn.setVisibility(View.INVISIBLE);
    }
  }
}
