package com.fast.phone.booster.star.cleaner.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.anim.ScaleBounceAnimator;
import com.fast.phone.booster.star.cleaner.anim.ScaleUpAnimator;

final class PressScaleTouchListener implements View.OnTouchListener {
  final HomeFragment fragment;
  final View view;

  PressScaleTouchListener(HomeFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Scales the view up over 300 ms on press. On release or cancel it scales back with a bounce
    // over 350 ms.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        com.c.a.a.d_2 scaleUpAnim = com.c.a.a.c_2.a(new ScaleUpAnimator());
        scaleUpAnim.c = 300;
        scaleUpAnim.a(view);

        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        com.c.a.a.d_2 scaleDownAnim = com.c.a.a.c_2.a(new ScaleBounceAnimator());
        scaleDownAnim.c = 350;
        scaleDownAnim.a(view);

        break;
    }
    // Returning false leaves the event unconsumed, so the view's click handling still runs.
    return false;
  }
}
