/*
 * Hides a floating hint window, but only when it is marked shown, so a hint whose add failed is
 * left alone.
 */
package com.fast.phone.booster.star.cleaner.splash;

import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;

final class ViewRemoveRunnable implements Runnable {
     final FloatingHintWindow hintWindow;

     ViewRemoveRunnable(FloatingHintWindow hintWindow) {
       this.hintWindow = hintWindow;
     }

     @Override
     public final void run() {
       if ((hintWindow != null) && (hintWindow.shown)) {

         hintWindow.hide();
       }
     }
   }
