/*
 * Fills the notification blacklist screen from a cursor of apps. Each row shows the app name, an
 * icon loaded by package and a switch whose state comes from the activity's appsMap. Rows are
 * inflated once and reuse a BlackListItemHolder kept in the view tag. Each bind installs a
 * BlackListCheckChangeListener that writes switch changes back.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

public final class BlackListAdapter extends CursorAdapter {
	final NotificationCleanerBlackListActivity activity;

	public BlackListAdapter(NotificationCleanerBlackListActivity activity,
			Context context, Cursor cursor) {
		// false turns off auto-requery; new data arrives through changeCursor from
		// BlackListLoadTask instead.
		super(context, cursor, false);
		this.activity = activity;
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		BlackListItemHolder holder = (BlackListItemHolder) view.getTag();
		String appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
		String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
		holder.appName.setText(appName);
		if ((holder.appIcon.getTag() == null)
				|| (!holder.appIcon.getTag().equals("pkg://" + packageName))) {
			AppIconPicasso.with(this.activity.getApplication()).load("pkg://" + packageName).noPlaceholder()
					.resize(this.activity.marginPx, this.activity.marginPx)
					.into(holder.appIcon, null);
			holder.appIcon.setTag("pkg://" + packageName);
		}
		// A package missing from appsMap yields null, which is not Boolean.TRUE, so its switch
		// shows off; stored values come from Boolean.valueOf and are the cached instances.
		holder.switchBox
				.setChecked(this.activity.appsMap.get(packageName) == Boolean.TRUE);
		holder.switchBox.setVisibility(View.VISIBLE);
		holder.switchBox
				.setOnCheckedChangeListener(new BlackListCheckChangeListener(this, packageName, context));
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.notification_cleaner_black_list_item, parent, false);
		BlackListItemHolder holder = new BlackListItemHolder();
		holder.appName = ((TextView) view.findViewById(R.id.app_name));
		holder.switchBox = ((Switch) view.findViewById(R.id.switchbox));
		holder.appIcon = ((ImageView) view.findViewById(R.id.app_icon));
		holder.divider = view.findViewById(R.id.divider);
		view.setTag(holder);
		return view;
	}
}
