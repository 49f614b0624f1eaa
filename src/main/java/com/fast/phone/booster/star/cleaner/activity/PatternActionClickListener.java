/*
 * Routes the pattern screen's action button by intent action. In create mode it moves to the next
 * creation step, in compare mode it starts the forgot-pattern path, and for any other action it
 * does nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class PatternActionClickListener
    implements android.view.View.OnClickListener
{
    final LockPatternActivity activity;

    PatternActionClickListener(LockPatternActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction()))
        {
            LockPatternActivity.nextCreateStep(activity);
        } else
        {
            if(LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction()))
            {
                LockPatternActivity.forgotPattern(activity);
                return;
            }
        }
    }
}
