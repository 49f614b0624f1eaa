/*
 * Stores the first pattern drawn while creating. doInBackground turns it into chars, through the
 * encrypter when one is set or as a SHA-1 string otherwise. onPostExecute saves them in the
 * intent's EXTRA_PATTERN, enables confirm and advances to the next step.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.phone.star.clean.R;

import java.util.List;

final class PatternRecordTask extends haibison.android.lockpattern.utils.LoadingView
{
    final LockPatternActivity activity;
    final List pattern;

    PatternRecordTask(LockPatternActivity activity, View progressView, List pattern)
    {
        super(progressView);
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected final Object doInBackground()
    {
        if(activity.encrypter != null)
        {
            return activity.encrypter.encrypt(pattern);
        } else
        {
            return haibison.android.lockpattern.widget.LockPatternUtils.patternToSha1(pattern).toCharArray();
        }
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        // The cast needs a char[] result from doInBackground(), so encrypter.encrypt() must return char[], or this
        // throws ClassCastException.
        activity.getIntent().putExtra(LockPatternActivity.EXTRA_PATTERN, (char[]) result);
        activity.infoText.setText(R.string.alp_42447968_msg_pattern_recorded);
        activity.confirmButton.setEnabled(true);
        // PatternConfirmTask later reads this EXTRA_PATTERN to check the repeated drawing.
        LockPatternActivity.nextCreateStep(activity);
    }
}
