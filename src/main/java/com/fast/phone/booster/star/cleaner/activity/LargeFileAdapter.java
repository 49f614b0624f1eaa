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

/**
 * Rows come from activity.largeFileList, not from the ArrayAdapter's own storage.
 */
public final class LargeFileAdapter extends ArrayAdapter
{
    final LargeFilesActivity activity;

    public LargeFileAdapter(LargeFilesActivity largefilesactivity, Context context)
    {
        super(context, R.layout.large_files_list_item);
        activity = largefilesactivity;
    }

    @Override
    public final int getCount()
    {
        // This also toggles the header, list, empty view and delete button, so every
        // notifyDataSetChanged re-syncs them with whether the list is empty.
        int i = activity.largeFileList.size();
        if(i == 0)
        {
            activity.headerLayout.setVisibility(8);
            activity.listView.setVisibility(8);
            activity.emptyLayout.setVisibility(0);
            activity.deleteButton.setVisibility(8);
        } else
        {
            activity.headerLayout.setVisibility(0);
            activity.listView.setVisibility(0);
            activity.emptyLayout.setVisibility(8);
            activity.deleteButton.setVisibility(0);
        }
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LargeFileItem largefileitem = (LargeFileItem)activity.largeFileList.get(i);
        ViewHolder viewholder;
        if(view == null)
        {
            viewholder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.large_files_list_item, viewgroup, false);
            viewholder.title = (TextView)view.findViewById(R.id.name);
            viewholder.size = (TextView)view.findViewById(R.id.size);
            viewholder.date = (TextView)view.findViewById(R.id.time);
            viewholder.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
            viewholder.icon = (ImageView)view.findViewById(R.id.file_icon);
            viewholder.optionLayout = (LinearLayout)view.findViewById(R.id.app_option_layout);
            viewholder.divider = view.findViewById(R.id.divider);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        if(largefileitem != null)
        {
            viewholder.title.setText(largefileitem.title);
            viewholder.date.setText(largefileitem.date);
            // The icon reloads only when this recycled view last showed a different path, which
            // avoids repeat loads for the same file.
            if(viewholder.icon.getTag() == null || !viewholder.icon.getTag().equals(largefileitem.path))
            {
                LargeFilesActivity.setFileTypeIcon(viewholder.icon, largefileitem.path);
                viewholder.icon.setTag(largefileitem.path);
            }
            viewholder.size.setText(AppUtils.formatSize(largefileitem.size));
            viewholder.checkBox.setVisibility(0);
            // The checked state is set on every bind because recycled checkboxes keep the previous
            // row's state.
            viewholder.checkBox.setChecked(activity.selectedFileList.contains(largefileitem));
            // New listeners on each bind, so a recycled row acts on its current item.
            viewholder.checkBox.setOnClickListener(new FileCheckClickListener(this, largefileitem));
            View view1 = viewholder.divider;
            int j;
            // The divider is hidden on the first row only.
            if(i == 0)
            {
                j = 8;
            } else
            {
                j = 0;
            }
            view1.setVisibility(j);
            view.setOnClickListener(new FileRowClickListener(this, largefileitem));
            view.setOnLongClickListener(new FileLongClickListener(this, largefileitem));
        }
        return view;
    }
}
