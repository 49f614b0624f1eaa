// Stands in for WaveView's WaveHelper: animates the wave shift endlessly and, when asked, the water rising.
package com.gelitenight.waveview.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class WaveHelper {
	private final WaveView waveView;
	private final boolean rise;
	private AnimatorSet animatorSet;

	public WaveHelper(WaveView waveView, boolean rise) {
		this.waveView = waveView;
		this.rise = rise;
	}

	public void start() {
		cancel();
		ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
		shift.setRepeatCount(ValueAnimator.INFINITE);
		shift.setDuration(1000L);
		shift.setInterpolator(new LinearInterpolator());
		animatorSet = new AnimatorSet();
		if (rise) {
			Animator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.5f).setDuration(10000L);
			animatorSet.playTogether(shift, level);
		} else {
			animatorSet.play(shift);
		}
		animatorSet.start();
	}

	public void cancel() {
		if (animatorSet != null) {
			animatorSet.cancel();
			animatorSet = null;
		}
	}
}
