/*
 * Reacts to touches on the lock pattern view according to the intent's action: create, compare or
 * verify captcha. Start and clear reset the display mode and prompt text for that action.
 * Detection hands the drawn list to checkNewPattern or verifyPattern. In create mode, okCommand
 * decides whether a saved EXTRA_PATTERN is discarded.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.phone.star.clean.R;

import haibison.android.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

final class LockPatternListener
    implements LockPatternView.OnPatternListener
{
    final LockPatternActivity activity;

    LockPatternListener(LockPatternActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPatternStart()
    {
        // A new drawing cancels any queued patternViewReloader, so a pending reset from an earlier
        // wrong pattern cannot clear the stroke in progress.
        activity.lockPatternView.removeCallbacks(activity.patternViewReloader);
        activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
        if(LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction()))
        {
            activity.infoText.setText(R.string.alp_42447968_msg_release_finger_when_done);
            activity.confirmButton.setEnabled(false);
            // While okCommand is CONTINUE, starting again drops the saved EXTRA_PATTERN; otherwise
            // it is kept.
            if(activity.okCommand == ButtonOkCommand.CONTINUE)
            {
                activity.getIntent().removeExtra(LockPatternActivity.EXTRA_PATTERN);
            }
            return;
        }
        if(LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction()))
        {
            // infoMode 1 leaves the prompt blank, and any other value shows the draw-to-unlock
            // text.
            if(activity.infoMode == 1)
            {
                activity.infoText.setText("");
                return;
            } else
            {
                activity.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
                return;
            }
        }
        if(LockPatternActivity.ACTION_VERIFY_CAPTCHA.equals(activity.getIntent().getAction()))
        {
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            return;
        }
    }

    @Override
    public final void onPatternDetected(List pattern)
    {
        // Actions other than the three handled here ignore the drawn pattern.
        if(LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction()))
        {
            LockPatternActivity.checkNewPattern(activity, pattern);
        } else
        {
            if(LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction()))
            {
                LockPatternActivity.verifyPattern(activity, pattern);
                return;
            }
            // In captcha mode a pattern is checked only after the view has left Animate mode, so
            // the replay that onPatternCleared shows is not verified as input.
            if(LockPatternActivity.ACTION_VERIFY_CAPTCHA.equals(activity.getIntent().getAction()) && !LockPatternView.DisplayMode.Animate.equals(activity.lockPatternView.getDisplayMode()))
            {
                LockPatternActivity.verifyPattern(activity, pattern);
                return;
            }
        }
    }

    @Override
    public final void onPatternCleared()
    {
        // Same queued-reload cancel as in onPatternStart(), so a reset cannot fire over the cleared view.
        activity.lockPatternView.removeCallbacks(activity.patternViewReloader);
        if(LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction()))
        {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            activity.confirmButton.setEnabled(false);
            // With CONTINUE the user starts a fresh pattern. Otherwise the saved one stays and the
            // prompt asks to redraw it for confirmation.
            if(activity.okCommand == ButtonOkCommand.CONTINUE)
            {
                activity.getIntent().removeExtra(LockPatternActivity.EXTRA_PATTERN);
                activity.infoText.setText(R.string.alp_42447968_msg_draw_an_unlock_pattern);
                return;
            } else
            {
                activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
                return;
            }
        }
        if(LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction()))
        {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            if(activity.infoMode == 1)
            {
                activity.infoText.setText("");
                return;
            } else
            {
                activity.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
                return;
            }
        }
        if(LockPatternActivity.ACTION_VERIFY_CAPTCHA.equals(activity.getIntent().getAction()))
        {
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            // The expected captcha is the EXTRA_PATTERN parcelable list, the same extra
            // PatternVerifyTask compares against.
            ArrayList captchaPattern = activity.getIntent().getParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN);
            // Replays the expected captcha pattern in Animate mode; onPatternDetected ignores drawings until
            // the mode changes.
            activity.lockPatternView.setPattern(LockPatternView.DisplayMode.Animate, captchaPattern);
        }
    }
}
