/*
 * Filters the app list after every edit using the search field's whole current text. The delete
 * button is shown only while the text is non-empty; beforeTextChanged is left empty.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class AppsStatusSearchWatcher
  implements TextWatcher
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusSearchWatcher(AppsStatusManagerActivity activity)
  {
    this.activity = activity;
  }
  
  public final void afterTextChanged(Editable editable)
  {
    String query = activity.searchEdit.getText().toString();
    AppsStatusManagerActivity.filterApps(activity, query);
  }
  
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // The check uses the length after the change, so deleting the last character hides the button
    // right away.
    if (text.length() > 0) {
      activity.searchDeleteBtn.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the button's space, so the box does not shift while
      // typing.
      activity.searchDeleteBtn.setVisibility(View.INVISIBLE);
    }
  }
}
