package com.fast.phone.booster.star.cleaner.fragment;

import android.content.Intent;

final class StartActivityRunnable implements Runnable {
  final SideMenuFragment menu;
  final Class target;

  StartActivityRunnable(SideMenuFragment menu, Class target) {
    this.menu = menu;
    this.target = target;
  }

  @Override public final void run() {
    // menu.getActivity() must still return a context when this runs after the delay.
    menu.startActivity(new Intent(menu.getActivity(), target));
  }
}
