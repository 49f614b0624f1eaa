/*
 * Scales a view on both axes together through 1.1, 0.8, 1.07 and back to 1.0, so it overshoots,
 * dips and settles at normal size.
 */
package com.fast.phone.booster.star.cleaner.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public final class ScaleBounceAnimator extends BaseViewAnimator {
    public final void prepare(View view) {
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.1F, 0.8F, 1.07F, 1.0F}), ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.1F, 0.8F, 1.07F, 1.0F}));
    }
}
