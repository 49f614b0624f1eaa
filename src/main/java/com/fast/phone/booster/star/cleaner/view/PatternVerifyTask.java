package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.Arrays;
import java.util.List;

final class PatternVerifyTask extends haibison.android.lockpattern.utils.LoadingView {

    final LockPatternOverlay host;

    final List pattern;

    PatternVerifyTask(LockPatternOverlay overlay, View view, List pattern) {
        super(view);
        this.host = overlay;
        this.pattern = pattern;
    }

    /**
     * Re-reads host.password on every check, and a null password always yields false. With an
     * encrypter, the pattern list is compared to the password as its decrypt() reads it. Otherwise the
     * pattern's string form is compared char by char.
     */
    @Override
    protected final Object doInBackground() {
        host.password = haibison.android.lockpattern.utils.AlpSettings.Security.getPattern(host.context);
        Boolean retval = false;
        if (host.password != null) {
            if (host.encrypter != null) {
                retval = pattern.equals(host.encrypter.decrypt(host.password));
            } else {
                retval = Arrays.equals(host.password, haibison.android.lockpattern.widget.LockPatternUtils.patternToSha1(pattern)
                        .toCharArray());
            }
        }
        return retval;
    }

    /**
     * The result is the Boolean from doInBackground(), which is never null. Each failure raises attemptCount by
     * one and writes it to resultIntent.
     */
    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if ((Boolean) result) {
            // pattern matched, unlock
            LockPatternOverlay.finishUnlock(host);
        } else {
            // wrong pattern, increase attempt count and store it in the result
            host.attemptCount++;
            host.resultIntent.putExtra(LockPatternOverlay.EXTRA_RETRY_COUNT,
                    host.attemptCount);
            AppUtils.hapticFeedbackBurst(host.patternView);
            host.errorText.setText(host.context.getString(R.string.app_lock_error));

            // animate the error text in
            YoYo.AnimationComposer animatorSet = YoYo.with(Techniques.SlideInDown);
            animatorSet.duration(500);
            animatorSet.withListener(new ErrorAnimationListener(host)).playOn(host.errorText);

            // Only below minWires does the view show Wrong and schedule resetRunnable after 1000
            // ms. At or above it, no reset is scheduled.
            if (host.attemptCount < host.minWires) {
                // mark as wrong and reset the pattern to try again
                host.patternView.setDisplayMode(haibison.android.lockpattern.widget.LockPatternView.DisplayMode.Wrong);
                host.infoText.setText(R.string.alp_42447968_msg_try_again);
                host.patternView.postDelayed(host.resetRunnable, 1000);
            }
        }
    }
}
