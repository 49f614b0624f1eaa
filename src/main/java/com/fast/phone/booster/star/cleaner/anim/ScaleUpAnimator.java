package com.fast.phone.booster.star.cleaner.anim;

import android.view.View;

import com.e.a.r;

public final class ScaleUpAnimator extends com.c.a.a.a_2 {
    public final void a(View view) {
        // Grows both axes from 1.0 to 1.1 and leaves the view at that size.
        a.a(r.a(view, "scaleY", new float[]{1.0F, 1.1F}), r.a(view, "scaleX", new float[]{1.0F, 1.1F}));
    }
}
