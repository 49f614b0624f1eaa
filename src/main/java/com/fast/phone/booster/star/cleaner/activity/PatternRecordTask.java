package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.phone.star.clean.R;

import java.util.List;

/**
 * Stores the drawn pattern as chars in EXTRA_PATTERN, where PatternConfirmTask and
 * PatternVerifyTask compare against it.
 */
final class PatternRecordTask extends haibison.android.lockpattern.a.j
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
    protected final Object b()
    {
        if(activity.encrypter != null)
        {
            return activity.encrypter.a(pattern);
        } else
        {
            return haibison.android.lockpattern.widget.a_2.b(pattern).toCharArray();
        }
    }

    @Override
    protected final void a(Object obj)
    {
        super.a(obj);
        // The cast needs a char[] result from b(), so encrypter.a() must return char[], or this
        // throws ClassCastException.
        activity.getIntent().putExtra(LockPatternActivity.EXTRA_PATTERN, (char[]) obj);
        activity.infoText.setText(R.string.alp_42447968_msg_pattern_recorded);
        activity.confirmButton.setEnabled(true);
        LockPatternActivity.nextCreateStep(activity);
    }
}
