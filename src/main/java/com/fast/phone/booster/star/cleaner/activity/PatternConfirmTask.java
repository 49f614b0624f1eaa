/*
 * Checks that a pattern drawn while creating matches the one saved in EXTRA_PATTERN. It then
 * either advances to the next step or marks the drawing wrong.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.phone.star.clean.R;

import java.util.Arrays;
import java.util.List;

final class PatternConfirmTask extends haibison.android.lockpattern.utils.LoadingView
{
    final LockPatternActivity activity;
    final List pattern;

    PatternConfirmTask(LockPatternActivity activity, View progressView, List pattern)
    {
        super(progressView);
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected final Object doInBackground()
    {
        // With an encrypter, the saved chars are decrypted and compared as a list. Without one,
        // the drawing is hashed with patternToSha1 and compared char by char to the stored hash.
        if(activity.encrypter != null)
        {
            return Boolean.valueOf(pattern.equals(activity.encrypter.decrypt(activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN))));
        } else
        {
            return Boolean.valueOf(Arrays.equals(activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN), haibison.android.lockpattern.widget.LockPatternUtils.patternToSha1(pattern).toCharArray()));
        }
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        if(((Boolean)result).booleanValue())
        {
            activity.infoText.setText(R.string.alp_42447968_msg_your_new_unlock_pattern);
            activity.confirmButton.setEnabled(true);
            LockPatternActivity.nextCreateStep(activity);
        } else
        {
            // A mismatch keeps confirm disabled, shows Wrong mode and posts patternViewReloader
            // after 1000 ms. A new touch cancels that reset in onPatternStart.
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            activity.confirmButton.setEnabled(false);
            activity.lockPatternView.setDisplayMode(haibison.android.lockpattern.widget.LockPatternView.DisplayMode.Wrong);
            activity.lockPatternView.postDelayed(activity.patternViewReloader, 1000L);
        }
    }
}
