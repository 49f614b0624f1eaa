/*
 * Adapts a Cursor of backup records to list rows for AppsBackupHistoryActivity. newView builds
 * each row once. bindView fills the row from five columns and attaches click listeners that carry
 * the row's APK path, file name and package. getCount also drives the activity's empty layout.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerHelper;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

final public class BackupHistoryAdapter extends CursorAdapter {
    final AppsBackupHistoryActivity activity;

    public BackupHistoryAdapter(AppsBackupHistoryActivity activity, Context context, Cursor cursor) {
        // autoRequery true makes CursorAdapter requery the cursor when its content changes.
        super(context, cursor, true);
        this.activity = activity;
    }

	@Override
	public int getCount() {
		// Every size query shows the empty layout when there are no rows and hides it otherwise.
		int count = super.getCount();
		if (count > 0) {
			activity.emptyLayout.setVisibility(View.GONE);
		} else {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		return count;
	}

    /**
     * Inflates a row once and stores its child views in a BackupHistoryViewHolder tag. bindView depends on
     * that tag being set.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.apps_manager_list_item, parent, false);
        final BackupHistoryViewHolder holder = new BackupHistoryViewHolder();
        holder.nameView = (TextView)view.findViewById(R.id.name);
        holder.sizeView = (TextView)view.findViewById(R.id.size);
        holder.versionView =  (TextView)view.findViewById(R.id.version);
        holder.checkBoxView = (ImageView)view.findViewById(R.id.checkbox);
        holder.iconView = (ImageView)view.findViewById(R.id.icon);
        holder.moreView = (ImageView)view.findViewById(R.id.more);
        holder.backedLogoView = (ImageView)view.findViewById(R.id.backed_logo);
        holder.optionLayout = (LinearLayout)view.findViewById(R.id.app_option_layout);
        holder.dividerView = view.findViewById(R.id.divider);

        view.setTag(holder);
        return view;
    }

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final BackupHistoryViewHolder holder = (BackupHistoryViewHolder) view.getTag();
		// getColumnIndexOrThrow throws IllegalArgumentException if any of the five columns is
		// missing from the query.
		long size = cursor.getLong(cursor.getColumnIndexOrThrow("APP_SIZE_VALUE"));
		String path = cursor.getString(cursor.getColumnIndexOrThrow("APP_APK_PATH"));
		String rawName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
		String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
		String version = cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION"));

		// ---- Backup file name ----
		String fileName = AppsManagerHelper.sanitizeFileName(rawName) + "_" + AppsManagerHelper.sanitizeFileName(version) + ".apk";

		// The shown name joins the sanitized app name and version with an underscore and adds
		// .apk, so Foo and 1.2 give Foo_1.2.apk if sanitizing keeps them; the listeners get this
		// same string.
		holder.nameView.setText(fileName);
		holder.sizeView.setText(AppUtils.formatSize(size));
		// Cleared because the version is already part of the file name.
		holder.versionView.setText("");

		// ---- App icon ----
		if (holder.iconView.getTag() == null
				|| !holder.iconView.getTag().equals("pkg://" + packageName)) {
			AppIconPicasso.with(activity).load("pkg://" + packageName).fit().noPlaceholder().into(holder.iconView, null);
			holder.iconView.setTag("pkg://" + packageName);
		}

		holder.backedLogoView.setVisibility(View.VISIBLE);

		// ---- Divider between items ----
		int pos = cursor.getPosition();
		// Only the first cursor row hides its divider.
		if (pos == 0) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

        // Listeners are rebuilt on each bind so that recycled views act on the current row.
        view.setOnClickListener(new ItemClickListener(this, path, fileName, packageName));
        holder.optionLayout.setOnClickListener(new OptionClickListener(this, path, fileName, packageName));
	}
}
