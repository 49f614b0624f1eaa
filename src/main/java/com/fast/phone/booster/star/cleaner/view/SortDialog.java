/*
 * Wraps a plain list of the sort order strings in a titled dialog and turns a row tap into a
 * listener call carrying the row's position.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.phone.star.clean.R;

/**
 * Offers the app list's six sort orders (R.array.sort_orders, in AppsManagerActivity.setSortOrder's
 * index order). The caller sets contentView on dialog and shows it; a pick is passed on and closes
 * the dialog.
 */
public final class SortDialog implements AdapterView.OnItemClickListener {
	public final Dialog dialog;
	public final View contentView;
	public final int screenWidth;
	private final SortOrderListener listener;

	public SortDialog(Context context, SortOrderListener listener) {
		this.listener = listener;
		dialog = new Dialog(context, R.style.CustomDialogTheme);
		dialog.setTitle(R.string.sort);
		// Read once from the display metrics at construction and not updated afterwards.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				context.getResources().getStringArray(R.array.sort_orders)));
		list.setOnItemClickListener(this);
		// The list is not placed in dialog here, so showing dialog before
		// setContentView(contentView) shows no choices.
		contentView = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the row's index in R.array.sort_orders, so the third row passes 2; the
		// listener runs before the dismiss.
		listener.onSortOrderChanged(position);
		dialog.dismiss();
	}
}
