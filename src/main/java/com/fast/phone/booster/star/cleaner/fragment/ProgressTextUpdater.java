package com.fast.phone.booster.star.cleaner.fragment;

import android.widget.TextView;

import com.e.a.ak;
import com.e.a.ar;

final class ProgressTextUpdater implements ar {
  final HomeFragment fragment;
  final TextView percentText;

  ProgressTextUpdater(HomeFragment fragment, TextView percentText) {
    this.fragment = fragment;
    this.percentText = percentText;
  }

  @Override public final void a(ak progressAnim) {
    // The animated value must be an Integer, or the cast throws. For example, 42 is shown as
    // "42%".
    int progress = ((Integer) progressAnim.h());
    percentText.setText(progress + "%");
  }
}
