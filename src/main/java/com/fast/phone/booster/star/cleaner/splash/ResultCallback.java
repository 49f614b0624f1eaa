/*
 * Reports the outcome of a background stats post as either success or failure.
 */
package com.fast.phone.booster.star.cleaner.splash;

public abstract interface ResultCallback
{
  public abstract void onSuccess();

  public abstract void onFailure();
}
