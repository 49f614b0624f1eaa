/*
 * Watches the app search field, showing the clear button while text is present and rerunning
 * AppsManagerActivity.searchApps after every edit.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    final AppsManagerActivity activity;

    public SearchTextWatcher(AppsManagerActivity activity) {
        this.activity = activity;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
        	activity.searchDeleteButton.setVisibility(View.VISIBLE);
        } else {
        	// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        	// when the field empties.
        	activity.searchDeleteButton.setVisibility(View.INVISIBLE);
        }
    }

	@Override
	public void afterTextChanged(Editable s) {
		// search the keyword
		AppsManagerActivity.searchApps(activity, activity.searchEdit.getText().toString());
	}
}
