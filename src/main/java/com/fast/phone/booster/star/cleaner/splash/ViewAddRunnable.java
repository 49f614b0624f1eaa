/*
 * Adds a floating hint window's view to its window manager once, marking it shown so later runs do
 * nothing.
 */
package com.fast.phone.booster.star.cleaner.splash;

import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;

final class ViewAddRunnable implements Runnable {
     final FloatingHintWindow hintWindow;

     ViewAddRunnable(FloatingHintWindow hintWindow) {
       this.hintWindow = hintWindow;
     }

     @Override
     public final void run() {
       if (hintWindow != null) {
         try {
           if (!hintWindow.shown) {
             // If addView throws, shown stays false and the exception is swallowed.
             hintWindow.windowManager.addView(hintWindow.hintView, hintWindow.layoutParams);
             hintWindow.shown = true;
             return;
           }
         }
         catch (Exception e) {
         }
       }
     }
   }
