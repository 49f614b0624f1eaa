/*
 * Checks a drawn pattern for the compare and captcha actions and reacts to the result. On success
 * the activity finishes as verified. On failure the retry count grows, the view resets or the
 * activity ends, and the error text slides in while the pattern view shakes.
 * ErrorAnimationListener then shows the text and later has it hidden.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.Arrays;
import java.util.List;

final class PatternVerifyTask extends haibison.android.lockpattern.utils.LoadingView
{
    final LockPatternActivity activity;
    final List pattern;

    PatternVerifyTask(LockPatternActivity activity, View progressView, List pattern)
    {
        super(progressView);
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected final Object doInBackground()
    {
        if(LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction()))
        {
            // Compare takes the expected pattern from the intent first and falls back to the one
            // held by AlpSettings.Security.
            char[] storedPattern = activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            if(storedPattern == null)
            {
                storedPattern = haibison.android.lockpattern.utils.AlpSettings.Security.getPattern(activity);
            }
            // If neither source has a pattern, the check falls through to the false result below.
            if(storedPattern != null)
            {
                // When an encrypter is set, the drawn list is compared with the expected pattern
                // as encrypter.decrypt() decodes it, instead of the char arrays.
                return activity.encrypter != null ? Boolean.valueOf(pattern.equals(activity.encrypter.decrypt(storedPattern))) : Boolean.valueOf(Arrays.equals(storedPattern, haibison.android.lockpattern.widget.LockPatternUtils.patternToSha1(pattern).toCharArray()));
            }
        } else
        if(LockPatternActivity.ACTION_VERIFY_CAPTCHA.equals(activity.getIntent().getAction()))
        {
            // Captcha compares the drawn list directly with the parcelable list in EXTRA_PATTERN,
            // with no hashing or encrypter.
            return Boolean.valueOf(pattern.equals(activity.getIntent().getParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN)));
        }
        // Any other action also counts as a failure.
        return Boolean.valueOf(false);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        if(((Boolean)result).booleanValue())
        {
            LockPatternActivity.finishVerified(activity);
            return;
        }
        // Each failure is counted and written to resultIntent. With maxRetries 5, the fifth miss
        // calls finishWithResult with 2 instead of resetting the view.
        activity.retryCount++;
        activity.resultIntent.putExtra(LockPatternActivity.EXTRA_RETRY_COUNT, activity.retryCount);
        if(activity.retryCount >= activity.maxRetries)
        {
            LockPatternActivity.finishWithResult(activity, 2);
        } else
        {
            activity.lockPatternView.setDisplayMode(haibison.android.lockpattern.widget.LockPatternView.DisplayMode.Wrong);
            activity.infoText.setText(R.string.alp_42447968_msg_try_again);
            activity.lockPatternView.postDelayed(activity.patternViewReloader, 1000L);
        }
        // The error text, shake and slide-in run on every failure, including the one that ends the
        // activity with result 2.
        activity.errorText.setText(activity.getString(R.string.app_lock_error));
        AppUtils.shakeView(activity.lockPatternView);
        // The slide-in lasts 500 ms, and its listener hides the text 1000 ms after it ends.
        YoYo.AnimationComposer animation = YoYo.with(Techniques.SlideInDown);
        animation.duration(500L);
        animation.withListener(new ErrorAnimationListener(this)).playOn(activity.errorText);
    }
}
