package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class LargeFilesSelectClickListener implements View.OnClickListener {
    final LargeFilesActivity activity;

    LargeFilesSelectClickListener(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.multiDeleteDialog.dismiss();
    }
}
