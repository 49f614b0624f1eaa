package com.fast.phone.booster.star.cleaner.view;

import com.phone.star.clean.R;

import java.util.List;

//pattern lock listener 
final class PatternLockListener implements haibison.android.lockpattern.widget.LockPatternView.OnPatternListener {

    final LockPatternOverlay host;

    PatternLockListener(LockPatternOverlay host) {
        super();
        this.host = host;
    }

    @Override
    public final void onPatternStart() {
        // Cancelling resetRunnable first stops a delayed run queued after a wrong attempt from
        // firing during the new one. Stage 1 shows an empty info text, and every other stage shows
        // the draw prompt.
        host.patternView.removeCallbacks(host.resetRunnable);
        host.patternView.setDisplayMode(haibison.android.lockpattern.widget.LockPatternView.DisplayMode.Correct);
        if (host.stage == 1) {
            host.infoText.setText("");
        } else {
            host.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
        }
    }

    @Override
    public final void onPatternDetected(List pattern) {
        LockPatternOverlay.checkPattern(host, pattern);
    }

    @Override
    public final void onPatternCleared() {
        // Same steps as onPatternStart(), so keep the two in step.
        host.patternView.removeCallbacks(host.resetRunnable);
        host.patternView.setDisplayMode(haibison.android.lockpattern.widget.LockPatternView.DisplayMode.Correct);
        if (host.stage == 1) {
            host.infoText.setText("");
        } else {
            host.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
        }
    }

}
