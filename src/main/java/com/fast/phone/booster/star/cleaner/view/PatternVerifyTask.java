package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.Arrays;
import java.util.List;

final class PatternVerifyTask extends haibison.android.lockpattern.a.j {

    final LockPatternOverlay host;

    final List pattern;

    PatternVerifyTask(LockPatternOverlay overlay, View view, List pattern) {
        super(view);
        this.host = overlay;
        this.pattern = pattern;
    }

    /**
     * Re-reads host.password on every check, and a null password always yields false. With an
     * encrypter, the pattern list is compared to the password as its b() reads it. Otherwise the
     * pattern's string form is compared char by char.
     */
    @Override
    protected final Object b() {
        host.password = haibison.android.lockpattern.a.c_2.b(host.context);
        Boolean retval = false;
        if (host.password != null) {
            if (host.encrypter != null) {
                retval = pattern.equals(host.encrypter.b(host.password));
            } else {
                retval = Arrays.equals(host.password, haibison.android.lockpattern.widget.a_2.b(pattern)
                        .toCharArray());
            }
        }
        return retval;
    }

    /**
     * The result is the Boolean from b(), which is never null. Each failure raises attemptCount by
     * one and writes it to resultIntent.
     */
    @Override
    protected final void a(Object result) {
        super.a(result);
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
            com.c.a.a.d_2 animatorSet = com.c.a.a.c_2.a(com.c.a.a.b_2.SlideInDown);
            animatorSet.c = 500;
            animatorSet.a(new ErrorAnimationListener(host)).a(host.errorText);

            // Only below minWires does the view show Wrong and schedule resetRunnable after 1000
            // ms. At or above it, no reset is scheduled.
            if (host.attemptCount < host.minWires) {
                // mark as wrong and reset the pattern to try again
                host.patternView.setDisplayMode(haibison.android.lockpattern.widget.j.Wrong);
                host.infoText.setText(R.string.alp_42447968_msg_try_again);
                host.patternView.postDelayed(host.resetRunnable, 1000);
            }
        }
    }
}
