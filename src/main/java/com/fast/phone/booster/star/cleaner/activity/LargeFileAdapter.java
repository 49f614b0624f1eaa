/*
 * Feeds LargeFilesActivity's largeFileList to the file list view, reading the list, the selection
 * and the layout views straight off the activity instead of ArrayAdapter's own storage. Each row
 * shows the name, date, formatted size, a type icon and a checkbox. Each row also gets click and
 * long-click listeners that toggle selection or open the delete dialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

public final class LargeFileAdapter extends ArrayAdapter
{
    final LargeFilesActivity activity;

    public LargeFileAdapter(LargeFilesActivity activity, Context context)
    {
        super(context, R.layout.large_files_list_item);
        this.activity = activity;
    }

    /**
     * getCount also switches the screen between the header, list and delete button and the empty
     * layout. Each time the list view asks for the count, that visibility is applied again.
     */
    @Override
    public final int getCount()
    {
        int count = activity.largeFileList.size();
        if(count == 0)
        {
            activity.headerLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.GONE);
        } else
        {
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.deleteButton.setVisibility(View.VISIBLE);
        }
        return count;
    }

    /**
     * A recycled row is reused when one is given, and its child views come from the
     * LargeFileViewHolder stored as its tag instead of fresh lookups.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        LargeFileItem item = (LargeFileItem)activity.largeFileList.get(position);
        LargeFileViewHolder holder;
        if(view == null)
        {
            holder = new LargeFileViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.large_files_list_item, parent, false);
            holder.title = (TextView)view.findViewById(R.id.name);
            holder.size = (TextView)view.findViewById(R.id.size);
            holder.date = (TextView)view.findViewById(R.id.time);
            holder.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
            holder.icon = (ImageView)view.findViewById(R.id.file_icon);
            holder.optionLayout = (LinearLayout)view.findViewById(R.id.app_option_layout);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else
        {
            holder = (LargeFileViewHolder)view.getTag();
        }
        if(item != null)
        {
            holder.title.setText(item.title);
            holder.date.setText(item.date);
            // The icon's tag remembers the path its icon was set for. A recycled row showing the
            // same file skips setFileTypeIcon, while a different path or an untagged icon sets it
            // again.
            if(holder.icon.getTag() == null || !holder.icon.getTag().equals(item.path))
            {
                LargeFilesActivity.setFileTypeIcon(holder.icon, item.path);
                holder.icon.setTag(item.path);
            }
            holder.size.setText(AppUtils.formatSize(item.size));
            holder.checkBox.setVisibility(View.VISIBLE);
            // The checked state is read from selectedFileList on every bind, since a recycled
            // checkbox may still show another item's state.
            holder.checkBox.setChecked(activity.selectedFileList.contains(item));
            holder.checkBox.setOnClickListener(new FileCheckClickListener(this, item));
            int dividerVisibility;
            // The first row hides its divider, and every later row shows one.
            if(position == 0)
            {
                dividerVisibility = View.GONE;
            } else
            {
                dividerVisibility = View.VISIBLE;
            }
            holder.divider.setVisibility(dividerVisibility);
            view.setOnClickListener(new FileCheckClickListener(this, item));
            view.setOnLongClickListener(new FileLongClickListener(this, item));
        }
        return view;
    }
}
