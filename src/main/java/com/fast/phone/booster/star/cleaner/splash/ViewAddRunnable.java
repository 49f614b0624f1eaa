package com.fast.phone.booster.star.cleaner.splash;

import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;

final class ViewAddRunnable implements Runnable {
     final FloatingHintWindow holder;

     ViewAddRunnable(FloatingHintWindow hintWindow) {
       holder = hintWindow;
     }

     @Override
     public final void run() {
       if (holder != null) {
         try {
           // The shown flag blocks a second addView. It is set only after addView succeeds, so a
           // failure leaves it false.
           if (!holder.shown) {
             holder.windowManager.addView(holder.hintView, holder.layoutParams);
             holder.shown = true;
             return;
           }
         }
         catch (Exception e) {
         }
       }
     }
   }
