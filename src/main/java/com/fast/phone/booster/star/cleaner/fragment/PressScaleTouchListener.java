/*
 * Touch listener that gives a press effect. On finger down it plays a 300 ms ScaleUpAnimator on
 * the view stored at construction, and on finger up or cancel a 350 ms ScaleBounceAnimator.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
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
    // getAction() is not masked, so events for additional pointers match no case and play nothing.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        YoYo.AnimationComposer scaleUpAnim = YoYo.with(new ScaleUpAnimator());
        scaleUpAnim.duration(300);
        scaleUpAnim.playOn(view);

        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        YoYo.AnimationComposer scaleDownAnim = YoYo.with(new ScaleBounceAnimator());
        scaleDownAnim.duration(350);
        scaleDownAnim.playOn(view);

        break;
    }
    // Returning false leaves the event unconsumed, so the view's own click handling still receives
    // it.
    return false;
  }
}
