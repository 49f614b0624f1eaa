/*
 * Grows a view on both axes together from normal size to 1.1 times, and it stays enlarged when the
 * animation ends.
 */
package com.fast.phone.booster.star.cleaner.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public final class ScaleUpAnimator extends BaseViewAnimator {
    public final void prepare(View view) {
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 1.1F}), ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 1.1F}));
    }
}
